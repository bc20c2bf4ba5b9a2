/* Stand-in for AndEngine's rectangular shape base (never named by the project): Rectangle, Sprite, AnimatedSprite, Text. */
package org.anddev.andengine.d;

public abstract class Shape extends a_2 implements org.anddev.andengine.d.d.e {

    private float width;
    private float height;
    private int blendSource;
    private int blendDestination;

    protected Shape(float x, float y, float width, float height) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    public float a() {
        return width;
    }

    public float f() {
        return height;
    }

    public void g(float width) {
        this.width = width;
    }

    public void h(float height) {
        this.height = height;
    }

    public float u() {
        return width * scaleX;
    }

    public float v() {
        return height * scaleY;
    }

    public void a(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    @Override
    public boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY) {
        return false;
    }

    public void i() {
        b(1f, 1f);
        b(0f);
        d(1f);
        a(1f, 1f, 1f);
        a(true);
        b(false);
    }

    /** Whether a scene point lies in the shape's box, scaled about its centre, at its scene position. */
    public boolean contains(float sceneX, float sceneY) {
        float scaledWidth = width * scaleX;
        float scaledHeight = height * scaleY;
        float left = getSceneX() + (width - scaledWidth) / 2;
        float top = getSceneY() + (height - scaledHeight) / 2;
        return sceneX >= left && sceneX <= left + scaledWidth && sceneY >= top && sceneY <= top + scaledHeight;
    }
}
