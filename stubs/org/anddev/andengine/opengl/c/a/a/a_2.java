/* Stand-in for the obfuscated AndEngine BitmapTextureAtlas (org.anddev.andengine.opengl.c.a.a.a_2). */
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.c.f;

public class a_2 extends org.anddev.andengine.opengl.c.a_2 {

    private final int width;
    private final int height;
    final List<String> sources = new ArrayList<>();

    public a_2(int width, int height, f options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int a() {
        return width;
    }

    @Override
    public int b() {
        return height;
    }

    public void h() {
        sources.clear();
    }
}
