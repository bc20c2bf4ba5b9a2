package dorsavia.games.pearls;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.f;

/**
 * Loads the textures, sprites and listeners used for the explosion and mine effects.
 */
public final class Effects {

    public static org.anddev.andengine.opengl.c.a.a.a_2 effectAtlas;

    static org.anddev.andengine.opengl.c.d.b explosionTexture;
    static d explosion1;
    static d explosion2;
    static d explosion3;
    static d mineSprite;

    static org.anddev.andengine.d.a.j explosionListener;
    static org.anddev.andengine.d.a.j shrinkListener;
    static org.anddev.andengine.d.a.j hideListener;

    private static PearlsActivity activity;

    private static org.anddev.andengine.opengl.c.d.b mineTexture;


    public static void loadTextures(PearlsActivity activityContext) {

        /* Creates the effect texture */

        activity = activityContext;

        // Must run before createEffects, whose sprites use explosionTexture and mineTexture.
        effectAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, f.f);

        org.anddev.andengine.opengl.c.a.a.b.a(effectAtlas,activity,"gfx/empty/empty_1024_512.png",0,0);
        mineTexture = org.anddev.andengine.opengl.c.a.a.b.a(effectAtlas, activity, "gfx/ani/watermine.png",0,0);
        // The explosion image starts at x=112, so the mine image at x=0 must be at most 112 wide
        // to keep the regions apart.
        explosionTexture = org.anddev.andengine.opengl.c.a.a.b.a(effectAtlas, activity,"gfx/ani/explosion.png",112,0);

    }

    /**
     * The three explosion sprites share one texture and differ only in position. ShrinkListener
     * reads Effects.hideListener, so this must run before it fires.
     */
    public static void createEffects() {

        explosion1 = new d(140,100,explosionTexture);
        explosion1.c(0.1f);
        explosion1.a(false);

        explosion2 = new d(10,150,explosionTexture);
        explosion2.c(0.1f);
        explosion2.a(false);

        explosion3 = new d(240,180,explosionTexture);
        explosion3.c(0.1f);
        explosion3.a(false);

        mineSprite = new d(100,-200,mineTexture);

        explosionListener = new ExplosionSoundListener();
        hideListener = new HideSpriteListener();
        shrinkListener = new ShrinkListener();
    }

}
