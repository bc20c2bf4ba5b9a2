/* Stand-in for the obfuscated AndEngine ScreenOrientation enum (org.anddev.andengine.c.c.b). */
package org.anddev.andengine.c.c;

public enum b {
    PORTRAIT, LANDSCAPE
}
