/* Stand-in for the obfuscated AndEngine EngineOptions (org.anddev.andengine.c.c.a_2). */
package org.anddev.andengine.c.c;

public class a_2 {

    private final b orientation;
    private final org.anddev.andengine.c.c.a.c resolutionPolicy;
    private final org.anddev.andengine.c.a.a_2 camera;
    private final TouchOptions touchOptions = new TouchOptions();
    private final RenderOptions renderOptions = new RenderOptions();
    private e wakeLockOptions;

    public a_2(b orientation, org.anddev.andengine.c.c.a.c resolutionPolicy, org.anddev.andengine.c.a.a_2 camera) {
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public void a(e wakeLockOptions) {
        this.wakeLockOptions = wakeLockOptions;
    }

    public TouchOptions a() {
        return touchOptions;
    }

    public RenderOptions b() {
        return renderOptions;
    }

    public void i() {
    }

    public org.anddev.andengine.c.a.a_2 getCamera() {
        return camera;
    }
}
