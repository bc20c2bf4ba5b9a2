/* Stand-in for AndEngine's RenderSurfaceView: draws nothing, hands touches to the engine in camera (scene) coordinates. */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.c.a_2;

/**
 * Extends a plain View here, while AndEngine's RenderSurfaceView extends GLSurfaceView and renders
 * the scene.
 */
public class RenderSurfaceView extends View {

    private a_2 engine;

    public RenderSurfaceView(Context context) {
        super(context);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEngine(a_2 engine) {
        this.engine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = org.anddev.andengine.e.a.a_2.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
                action = org.anddev.andengine.e.a.a_2.ACTION_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                action = org.anddev.andengine.e.a.a_2.ACTION_MOVE;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                action = org.anddev.andengine.e.a.a_2.ACTION_CANCEL;
                break;
            default:
                return true;
        }
        float[] scenePoint = engine.getCamera().toSceneCoordinates(event.getX() / getWidth(), event.getY() / getHeight());
        engine.onTouch(new org.anddev.andengine.e.a.a_2(action, scenePoint[0], scenePoint[1]));
        return true;
    }
}
