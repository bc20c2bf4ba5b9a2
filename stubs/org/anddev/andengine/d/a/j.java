/* Stand-in for the obfuscated AndEngine IEntityModifierListener (org.anddev.andengine.d.a.j). */
package org.anddev.andengine.d.a;

public interface j {

    void a(Object item);

    void a(org.anddev.andengine.f.a.f modifier, Object item);
}
