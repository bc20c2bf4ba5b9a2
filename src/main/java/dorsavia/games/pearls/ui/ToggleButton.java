package dorsavia.games.pearls.ui;

import org.anddev.andengine.e.a.a_2;

/**
 * Toggle button has two states - selected - deselected.
 * Each time you touch toggle button it switches state.
 *
 */
public final class ToggleButton extends Button {
	public ToggleButton(float x, float y, org.anddev.andengine.opengl.c.d.c region, ButtonListener listener, org.anddev.andengine.d.d.b scene) {
		super(x, y, region, listener, scene);
		this.selected = false;
	}

    /**
     * Only enabled is checked here; locked is ignored.
     */
    @Override
    public final boolean a(a_2 event, float localX, float localY) {
        if (!this.enabled || !event.g()) // ignore when disabled or when the touch is not a release
        	return false;

        this.selected = !this.selected;
        if (this.selected) {
        	a(1);
        } else {
        	a(0);
        }
        // The listener runs after selected has flipped, so onClick can read the new state.
        if (this.listener != null) {
            this.listener.onClick(this);
        }
        return true;
    }
}
