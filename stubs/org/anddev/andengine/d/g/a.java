/* Stand-in for the obfuscated AndEngine ChangeableText (org.anddev.andengine.d.g.a). */
package org.anddev.andengine.d.g;

import org.anddev.andengine.f.d;

public class a extends b {

    public a(float x, float y, org.anddev.andengine.opengl.b.a font, String text, int maxLength) {
        // Ignores maxLength; AndEngine's ChangeableText sizes buffers by it.
        super(x, y, font, text);
    }

    public a(float x, float y, org.anddev.andengine.opengl.b.a font, String text, d align, int maxLength) {
        super(x, y, font, text, align);
    }

    public void a(String text) {
        change(text);
    }
}
