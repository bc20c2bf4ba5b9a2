/* Stand-in for the obfuscated AndEngine ITimerCallback (org.anddev.andengine.c.b.c.a). */
package org.anddev.andengine.c.b.c;

public interface a {

    void a();
}
