/*
 * Runnable that addPearls hands to the activity's a method after it has filled, coloured and
 * placed bonusText. run calls j on bonusText and then attaches one fixed nested chain of engine
 * objects.
 */
package dorsavia.games.pearls;

final class BonusTextAnimation implements Runnable {

	@Override
	public final void run() {
		
		GameState.bonusText.j(); 
		GameState.bonusText.a(new org.anddev.andengine.d.a.v(
				new org.anddev.andengine.d.a.o(new org.anddev.andengine.d.a.n(0.5f, 450, 350), 
						new org.anddev.andengine.d.a.g(0.3f), 
						new org.anddev.andengine.d.a.u(0.5f, 0.1f, 0.7f)),
				new org.anddev.andengine.d.a.o(new org.anddev.andengine.d.a.n(0.5f, 350, 250),
						new org.anddev.andengine.d.a.h(
								0.4f))));
	}
}
