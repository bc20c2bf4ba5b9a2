/* Stand-in for the obfuscated AndEngine texture base (org.anddev.andengine.opengl.c.a_2). */
package org.anddev.andengine.opengl.c;

public abstract class a_2 {

    public abstract int a();

    public abstract int b();
}
