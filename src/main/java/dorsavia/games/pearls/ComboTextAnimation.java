/*
 * Runnable that addPearls schedules once a combo label is set. run reads comboText's current c
 * value as y and attaches a chain from y to y-100 that ends with the shared animationListener.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.a.b;

final class ComboTextAnimation implements Runnable {

	@Override
	public final void run() {
		
		GameState.comboText.j(); 
		final float y = GameState.comboText.c();
		
		GameState.comboText.a(new org.anddev.andengine.d.a.o( 
				new org.anddev.andengine.d.a.n(1, y, y-100), 
					  new org.anddev.andengine.d.a.u(0.6f, 0.1f, 1.5f, b.a()),
					  new org.anddev.andengine.d.a.h(1, GameState.animationListener)));
	}
}
