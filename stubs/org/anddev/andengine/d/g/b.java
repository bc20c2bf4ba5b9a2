/* Stand-in for the obfuscated AndEngine Text (org.anddev.andengine.d.g.b): sized by its font, draws nothing. */
package org.anddev.andengine.d.g;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.f.d;

public class b extends Shape {

    private final org.anddev.andengine.opengl.b.a font;
    private final d align;
    private volatile String text;

    public b(float x, float y, org.anddev.andengine.opengl.b.a font, String text) {
        this(x, y, font, text, d.LEFT);
    }

    public b(float x, float y, org.anddev.andengine.opengl.b.a font, String text, d align) {
        super(x, y, 0, 0);
        this.font = font;
        this.align = align;
        change(text);
    }

    public String getText() {
        return text;
    }

    /** Keeps the text and sizes the shape: widest line by line count times the line height. */
    void change(String text) {
        this.text = text;
        String[] lines = text.split("\n", -1);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, font.measureText(line));
        }
        g(width);
        h(lines.length * font.getLineHeight());
    }
}
