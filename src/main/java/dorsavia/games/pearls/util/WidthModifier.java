/*
 * Animates a bar through the superclass. Each step's value reaches the override below, which adds
 * it to the bar's a() and passes the sum to g(). The listener, which may be null, is handed on
 * unchanged.
 */
package dorsavia.games.pearls.util;

import org.anddev.andengine.d.c.b;

/**
 * Changes the menu bar's width by the given amount, then calls its listener. The no-argument form
 * closes the bar from 100 to 0.
 */
public final class WidthModifier extends org.anddev.andengine.d.a.w {

	public WidthModifier() {
		this(-100f, null);
	}

	public WidthModifier(float amount, org.anddev.andengine.d.a.j listener) {
		super(0.1f, amount, listener);
	}

	@Override
	protected final void a(Object item, float value) {
		// The animated item must be a b; any other item throws ClassCastException here.
		b bar = (b) item;
		bar.g(bar.a() + value);
	}
}
