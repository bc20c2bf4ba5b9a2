/* Stand-in for the obfuscated AndEngine PathModifier (org.anddev.andengine.d.a.p): equal time per segment. */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class p extends BaseModifier {

    private final t path;
    private final s pathListener;

    public p(float duration, t path) {
        this(duration, path, null, null);
    }

    public p(t path, s listener) {
        this(1, path, null, listener);
    }

    public p(t path, j listener) {
        this(1, path, listener, null);
    }

    private p(float duration, t path, j listener, s pathListener) {
        super(duration, listener, null);
        this.path = path;
        this.pathListener = pathListener;
    }

    @Override
    protected void apply(a_2 item, float progress) {
        int segments = path.size() - 1;
        if (segments < 1) {
            item.a_(path.x(0), path.y(0));
            return;
        }
        // Each segment gets an equal share of the time, whatever its length, unlike AndEngine,
        // which shares the duration by segment length.
        float position = progress * segments;
        int segment = Math.min((int) position, segments - 1);
        float local = position - segment;
        item.a_(lerp(path.x(segment), path.x(segment + 1), local), lerp(path.y(segment), path.y(segment + 1), local));
    }

    @Override
    protected void onFinished(a_2 item) {
        super.onFinished(item);
        if (pathListener != null) {
            pathListener.a(this);
        }
    }

    public void c() {
        reset();
    }
}
