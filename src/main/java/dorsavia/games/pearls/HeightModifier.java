/*
 * Entity modifier used by SocialMenu with plus and minus slideDistance. The constructor hands 0.1
 * and the change amount to the superclass.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.a.w;
import org.anddev.andengine.d.c.b;

public final class HeightModifier extends w {

	// changes the item's height by the given amount
	@Override
	protected final void a(final Object pItem, final float pChange) {
		// pItem must be a b, or the cast throws ClassCastException.
		final b rectangle = (b) pItem;
		// The change is relative, not absolute: the new value is f() plus pChange, so a change of
		// 330 on a value of 1 gives 331.
		rectangle.h(rectangle.f() + pChange);
	}
	
	public HeightModifier(float heightChange) {
		super(0.1f, heightChange);
	}
	


}
