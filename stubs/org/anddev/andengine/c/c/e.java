/* Stand-in for the obfuscated AndEngine WakeLockOptions enum (org.anddev.andengine.c.c.e). */
package org.anddev.andengine.c.c;

public enum e {
    SCREEN_ON
}
