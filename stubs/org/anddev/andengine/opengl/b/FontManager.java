/* Stand-in for the AndEngine font manager returned by Engine.j() (never named by the project). */
package org.anddev.andengine.opengl.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontManager {

    private final List<a> fonts = new ArrayList<>();

    public synchronized void a(a... loaded) {
        Collections.addAll(fonts, loaded);
    }
}
