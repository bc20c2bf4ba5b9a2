/* Stand-in for the obfuscated AndEngine HorizontalAlign enum (org.anddev.andengine.f.d). */
package org.anddev.andengine.f;

public enum d {
    LEFT, CENTER, RIGHT
}
