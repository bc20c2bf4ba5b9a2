/* Stand-in for the obfuscated AndEngine Entity (org.anddev.andengine.d.a_2). */
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.c.b.c.b;
import org.anddev.andengine.d.a.BaseModifier;
import org.anddev.andengine.d.a.i;

public class a_2 implements c_2 {

    float x;
    protected float l_2;
    float scaleX = 1;
    float scaleY = 1;
    float rotation;
    float alpha = 1;
    float red = 1;
    float green = 1;
    float blue = 1;
    boolean visible = true;
    boolean ignoreUpdate;
    private a_2 parent;
    protected org.anddev.andengine.f.g<c_2> f;
    private final List<i> modifiers = new ArrayList<>();
    private final List<b> updateHandlers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.l_2 = y;
    }

    @Override
    public void a(boolean visible) {
        this.visible = visible;
    }

    public boolean j_() {
        return visible;
    }

    @Override
    public void b(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    @Override
    public void c(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void b(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public float e() {
        return scaleX;
    }

    public void b(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void d(float alpha) {
        this.alpha = alpha;
    }

    public void a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void a_(float x, float y) {
        this.x = x;
        this.l_2 = y;
    }

    public float b() {
        return x;
    }

    public float c() {
        return l_2;
    }

    /** x in scene space: own position plus the ancestors' positions. */
    public float getSceneX() {
        // Only translation adds up here; AndEngine's Entity maps through each ancestor's full
        // transform, scale and rotation included, so the results differ under scaled or rotated
        // parents.
        float sceneX = x;
        for (a_2 p = parent; p != null; p = p.parent) {
            sceneX += p.x;
        }
        return sceneX;
    }

    /** y in scene space: own position plus the ancestors' positions. */
    public float getSceneY() {
        float sceneY = l_2;
        for (a_2 p = parent; p != null; p = p.parent) {
            sceneY += p.l_2;
        }
        return sceneY;
    }

    @Override
    public void a(c_2 parent) {
        this.parent = (a_2) parent;
    }

    public void b(c_2 child) {
        if (f == null) {
            f = new org.anddev.andengine.f.g<>(4);
        }
        synchronized (f) {
            f.add(child);
        }
        child.a(this);
    }

    public void c(c_2 child) {
        if (f == null) {
            return;
        }
        synchronized (f) {
            f.remove(child);
        }
        child.a((c_2) null);
    }

    public void g() {
        if (f == null) {
            return;
        }
        for (c_2 child : copy(f)) {
            c(child);
        }
    }

    @Override
    public void a(i modifier) {
        synchronized (modifiers) {
            modifiers.add(modifier);
        }
    }

    public void j() {
        synchronized (modifiers) {
            modifiers.clear();
        }
    }

    public void a(b handler) {
        synchronized (updateHandlers) {
            updateHandlers.add(handler);
        }
    }

    public void b(b handler) {
        synchronized (updateHandlers) {
            updateHandlers.remove(handler);
        }
    }

    public void h() {
        synchronized (updateHandlers) {
            updateHandlers.clear();
        }
    }

    /** The children, for tests and tools that read the scene. */
    public List<c_2> getChildren() {
        return f == null ? new ArrayList<>() : copy(f);
    }

    public float getAlpha() {
        return alpha;
    }

    public void onUpdate(float dt) {
        if (ignoreUpdate) {
            return;
        }
        e(dt);
    }

    protected void e(float dt) {
        // Handlers and modifiers removed by an earlier one in this pass are skipped.
        for (b handler : copy(updateHandlers)) {
            if (contains(updateHandlers, handler)) {
                handler.onUpdate(dt);
            }
        }
        for (i modifier : copy(modifiers)) {
            if (contains(modifiers, modifier) && ((BaseModifier) modifier).onUpdate(dt, this)) {
                synchronized (modifiers) {
                    modifiers.remove(modifier);
                }
            }
        }
        if (f != null) {
            for (c_2 child : copy(f)) {
                ((a_2) child).onUpdate(dt);
            }
        }
    }

    static <T> List<T> copy(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static <T> boolean contains(List<T> list, T item) {
        synchronized (list) {
            return list.contains(item);
        }
    }
}
