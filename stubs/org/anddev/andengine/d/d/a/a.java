/* Stand-in for the obfuscated AndEngine ParallaxBackground (org.anddev.andengine.d.d.a.a). */
package org.anddev.andengine.d.d.a;

import java.util.ArrayList;
import java.util.List;

public class a implements Background {

    private final List<g> parallaxEntities = new ArrayList<>();

    public void a(g entity) {
        parallaxEntities.add(entity);
    }

    public void b(g entity) {
        parallaxEntities.remove(entity);
    }

    public void a() {
    }

    /** The parallax entities, for tests that read the background. */
    public List<g> getEntities() {
        return new ArrayList<>(parallaxEntities);
    }
}
