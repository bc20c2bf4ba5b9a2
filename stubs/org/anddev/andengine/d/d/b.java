/* Stand-in for the obfuscated AndEngine Scene (org.anddev.andengine.d.d.b). */
package org.anddev.andengine.d.d;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.d.d.a.Background;

public class b extends org.anddev.andengine.d.a_2 {

    private final List<e> touchAreas = new ArrayList<>();
    private volatile d touchListener;
    private volatile Background background;
    private volatile b childScene;
    private volatile Object userData;
    private boolean touchAreaBindingEnabled;

    public b() {
    }

    public void a(e area) {
        synchronized (touchAreas) {
            touchAreas.add(area);
        }
    }

    public void a(d listener) {
        touchListener = listener;
    }

    public void a(Background background) {
        this.background = background;
    }

    public void a(b scene) {
        childScene = scene;
    }

    public void q() {
        childScene = null;
    }

    public boolean o() {
        return childScene != null;
    }

    public b p() {
        return childScene;
    }

    public void a(String data) {
        userData = data;
    }

    public Object n() {
        return userData;
    }

    public void c(boolean enabled) {
        // Stored but never read by onSceneTouchEvent, unlike AndEngine, where binding sends a
        // touch's later events to the area that took its down event.
        touchAreaBindingEnabled = enabled;
    }

    public void r() {
    }

    public void s() {
    }

    /** While a child scene is set, only the child is updated: this scene is paused. */
    @Override
    protected void e(float dt) {
        b child = childScene;
        if (child != null) {
            child.onUpdate(dt);
        } else {
            super.e(dt);
        }
    }

    public boolean onSceneTouchEvent(org.anddev.andengine.e.a.a_2 event) {
        b child = childScene;
        if (child != null) {
            return child.onSceneTouchEvent(event);
        }
        List<e> areas;
        synchronized (touchAreas) {
            areas = new ArrayList<>(touchAreas);
        }
        float x = event.b();
        float y = event.c();
        for (int n = areas.size() - 1; n >= 0; n--) {
            if (areas.get(n) instanceof Shape shape && shape.contains(x, y)
                    && shape.a(event, x - shape.getSceneX(), y - shape.getSceneY())) {
                return true;
            }
        }
        d listener = touchListener;
        return listener != null && listener.a_(event);
    }
}
