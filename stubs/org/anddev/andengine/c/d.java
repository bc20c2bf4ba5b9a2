/* Stand-in for the obfuscated AndEngine engine subclass made in onLoadEngine (org.anddev.andengine.c.d). */
package org.anddev.andengine.c;

public class d extends a_2 {

    public d(org.anddev.andengine.c.c.a_2 options) {
        super(options);
    }
}
