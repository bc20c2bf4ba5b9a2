/* Stand-in for the obfuscated AndEngine IOnSceneTouchListener (org.anddev.andengine.d.d.d). */
package org.anddev.andengine.d.d;

public interface d {

    boolean a_(org.anddev.andengine.e.a.a_2 event);
}
