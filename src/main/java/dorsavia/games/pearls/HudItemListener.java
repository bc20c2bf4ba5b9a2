/*
 * Listener that ComboTextAnimation passes in its chain. The two-argument a casts the object to c_2
 * and calls a(false), d(1) and b(true) on it, while the one-argument a does nothing.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

final class HudItemListener implements org.anddev.andengine.d.a.j {

	@Override
	public final void a(Object pItem) { }

	@Override
	public final void a(f modifier, Object obj) {
		
		final org.anddev.andengine.d.c_2 sprite = (org.anddev.andengine.d.c_2) obj;
		
		sprite.a(false);
		sprite.d(1);
		sprite.b(true);
	}
}
