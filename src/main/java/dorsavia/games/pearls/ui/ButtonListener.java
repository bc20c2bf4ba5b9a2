/*
 * Button calls both, the toggle subclasses only onClick; results are ignored.
 */
package dorsavia.games.pearls.ui;

public interface ButtonListener
{
    public boolean onPress(Button button);
    public boolean onClick(Button button);
}
