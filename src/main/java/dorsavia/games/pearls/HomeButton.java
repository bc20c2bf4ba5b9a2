/*
 * Button sprite created at 193, 620 with the home texture. On a touch event whose g() holds, it
 * calls StatsScene.hide, and it returns true for every event.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.f.d;

final class HomeButton extends d {

    private final org.anddev.andengine.c.a.a_2 scene;

    HomeButton(org.anddev.andengine.opengl.c.d.b homeTexture, org.anddev.andengine.c.a.a_2 androidEngine) {

        super(193,620, homeTexture);

        scene = androidEngine;

    }

    @Override
    public final boolean a(org.anddev.andengine.e.a.a_2 event, float touchX, float touchY) {

        if(event.g() ) {

            StatsScene.hide();

        }
        return true;
    }

}
