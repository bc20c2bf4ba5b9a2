/* Stand-in for the AndEngine option holder returned by EngineOptions.b() (never named by the project). */
package org.anddev.andengine.c.c;

public class RenderOptions {

    public void b() {
    }
}
