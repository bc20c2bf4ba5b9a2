/* Stand-in for the obfuscated AndEngine SpriteBackground (org.anddev.andengine.d.d.a.h). */
package org.anddev.andengine.d.d.a;

public class h implements Background {

    private final org.anddev.andengine.d.f.d sprite;

    public h(org.anddev.andengine.d.f.d sprite) {
        this.sprite = sprite;
    }
}
