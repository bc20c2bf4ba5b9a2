/* Stand-in for the obfuscated AndEngine BlackPawnTextureBuilder (org.anddev.andengine.opengl.c.a.b.a.a). */
package org.anddev.andengine.opengl.c.a.b.a;

public class a {

    private final int spacing;

    public a(int spacing) {
        // The spacing is only stored; this stub packs nothing, unlike AndEngine's builder.
        this.spacing = spacing;
    }
}
