/* Stand-in for the obfuscated AndEngine TimerHandler (org.anddev.andengine.c.b.c.b), an entity update handler. */
package org.anddev.andengine.c.b.c;

public class b {

    private final float seconds;
    private final boolean repeat;
    private final a callback;
    private float accumulated;
    private boolean done;

    public b(float seconds, a callback) {
        this(seconds, false, callback);
    }

    public b(float seconds, boolean repeat, a callback) {
        this.seconds = seconds;
        this.repeat = repeat;
        this.callback = callback;
    }

    public void onUpdate(float dt) {
        if (done) {
            return;
        }
        accumulated += dt;
        // At most one call per update: the callback may unregister this handler.
        if (accumulated >= seconds) {
            accumulated -= seconds;
            done = !repeat;
            callback.a();
        }
    }
}
