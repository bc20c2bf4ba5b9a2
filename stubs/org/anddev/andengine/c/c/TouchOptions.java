/* Stand-in for the AndEngine option holder returned by EngineOptions.a() (never named by the project). */
package org.anddev.andengine.c.c;

public class TouchOptions {

    public void a() {
    }
}
