/* Stand-in for the obfuscated AndEngine IPathModifierListener (org.anddev.andengine.d.a.s). */
package org.anddev.andengine.d.a;

public interface s {

    void a(p modifier);
}
