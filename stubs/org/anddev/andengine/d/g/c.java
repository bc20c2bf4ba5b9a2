/* Stand-in for the obfuscated AndEngine TickerText (org.anddev.andengine.d.g.c): reveals its text over time. */
package org.anddev.andengine.d.g;

import org.anddev.andengine.f.d;

/**
 * e(dt) grows a capped revealed count by charactersPerSecond*dt; getText returns that prefix; i()
 * restarts it.
 */
public class c extends b {

    private final float charactersPerSecond;
    private volatile float revealed;

    public c(float x, float y, org.anddev.andengine.opengl.b.a font, String text, d align, float charactersPerSecond) {
        super(x, y, font, text, align);
        this.charactersPerSecond = charactersPerSecond;
    }

    /** The characters revealed so far. */
    @Override
    public String getText() {
        String text = super.getText();
        return text.substring(0, Math.min(text.length(), (int) revealed));
    }

    @Override
    public void i() {
        super.i();
        revealed = 0;
    }

    @Override
    protected void e(float dt) {
        super.e(dt);
        revealed = Math.min(super.getText().length(), revealed + charactersPerSecond * dt);
    }
}
