/* Stand-in for the obfuscated AndEngine TextureAtlasSourcePackingException (org.anddev.andengine.opengl.c.a.b.a.f). */
package org.anddev.andengine.opengl.c.a.b.a;

public class f extends Exception {

    public f(String message) {
        super(message);
    }
}
