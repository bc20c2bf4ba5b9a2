/* Stand-in for the AndEngine texture manager returned by Engine.i() (never named by the project). */
package org.anddev.andengine.opengl.c;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TextureManager {

    private final Set<a_2> textures = new HashSet<>();

    public synchronized void a(a_2... loaded) {
        Collections.addAll(textures, loaded);
    }

    public synchronized void b(a_2 texture) {
        textures.remove(texture);
    }
}
