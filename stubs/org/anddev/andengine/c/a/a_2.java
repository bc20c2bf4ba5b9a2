/* Stand-in for the obfuscated AndEngine Camera (org.anddev.andengine.c.a.a_2). */
package org.anddev.andengine.c.a;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.d.c_2;

public class a_2 {

    private final float width;
    private final float height;
    private volatile c_2 chaseEntity;

    public a_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void a(c_2 entity) {
        chaseEntity = entity;
    }

    /** Turns a point given as a fraction (0..1) of the view into scene coordinates. */
    public float[] toSceneCoordinates(float relativeX, float relativeY) {
        float centerX = width / 2;
        float centerY = height / 2;
        // The centre is read from the chase entity at each call, whereas AndEngine's Camera
        // recentres on it when updated.
        c_2 chase = chaseEntity;
        if (chase != null) {
            org.anddev.andengine.d.a_2 entity = (org.anddev.andengine.d.a_2) chase;
            centerX = entity.getSceneX();
            centerY = entity.getSceneY();
            if (entity instanceof Shape shape) {
                centerX += shape.a() / 2;
                centerY += shape.f() / 2;
            }
        }
        return new float[] {centerX - width / 2 + relativeX * width, centerY - height / 2 + relativeY * height};
    }
}
