/* Stand-in for the obfuscated AndEngine Font (org.anddev.andengine.opengl.b.a): measures text with an android Paint. */
package org.anddev.andengine.opengl.b;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Measures text with one locked Paint; the line height is the larger of the size and descent minus
 * ascent.
 */
public class a {

    private final Paint paint = new Paint();
    private final float lineHeight;

    a(Typeface typeface, float size, int color) {
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setColor(color);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        lineHeight = Math.max(size, metrics.descent - metrics.ascent);
    }

    public float measureText(String text) {
        synchronized (paint) {
            return paint.measureText(text);
        }
    }

    public float getLineHeight() {
        return lineHeight;
    }
}
