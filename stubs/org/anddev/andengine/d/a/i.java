/* Stand-in for the obfuscated AndEngine IEntityModifier (org.anddev.andengine.d.a.i). */
package org.anddev.andengine.d.a;

public interface i extends org.anddev.andengine.f.a.f {
}
