/* Stand-in for the obfuscated AndEngine BitmapTextureAtlas (org.anddev.andengine.opengl.c.a.a.a_2). */
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.c.f;

/**
 * Ignores the options argument; h() clears the recorded sources.
 */
public class a_2 extends org.anddev.andengine.opengl.c.a_2 {

    final List<String> sources = new ArrayList<>();

    public a_2(int width, int height, f options) {
        super(width, height);
    }

    public void h() {
        sources.clear();
    }
}
