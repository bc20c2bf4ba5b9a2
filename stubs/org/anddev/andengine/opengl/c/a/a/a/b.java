/* Stand-in for the obfuscated AndEngine IBitmapTextureAtlasSource (org.anddev.andengine.opengl.c.a.a.a.b). */
package org.anddev.andengine.opengl.c.a.a.a;

public interface b {
}
