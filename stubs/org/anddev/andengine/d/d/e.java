/* Stand-in for the obfuscated AndEngine ITouchArea (org.anddev.andengine.d.d.e). */
package org.anddev.andengine.d.d;

public interface e {

    boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY);
}
