/* Stand-in for the obfuscated AndEngine TextureOptions (org.anddev.andengine.opengl.c.f). */
package org.anddev.andengine.opengl.c;

public class f {

    /**
     * All three constants are empty instances without AndEngine's filter and wrap settings.
     */
    public static final f f = new f();
    public static final f b = new f();
    public static final f i = new f();

    private f() {
    }
}
