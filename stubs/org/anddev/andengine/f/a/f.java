/* Stand-in for the obfuscated AndEngine IModifier (org.anddev.andengine.f.a.f). */
package org.anddev.andengine.f.a;

public interface f {
}
