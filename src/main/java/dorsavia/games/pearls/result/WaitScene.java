/*
 * Builds a static wait panel: a full-screen 480 x 800 rectangle, a parchment scaled and centred on
 * the screen, and an hourglass and "Please wait ..." label placed from the panel's corner.
 */
package dorsavia.games.pearls.result;

import dorsavia.games.pearls.GameManager;

/**
 * Shown while the save before the menu runs. It has no buttons and refreshScene does nothing, so
 * it stays on screen until the task queued by ResultListener moves the game on.
 */
public final class WaitScene extends BaseScene
{
    @Override
    public final void buildScene()
    {
        org.anddev.andengine.opengl.c.d.b menuParchment = dorsavia.games.pearls.assets.TextureManager.getInstance().getTexture("MAINMENU_PARCHMENT");
        org.anddev.andengine.opengl.c.d.b hourglass = dorsavia.games.pearls.assets.TextureManager.getInstance().getTexture("HOURGLASS");
        
        org.anddev.andengine.d.f.d gfxMenuParchment = new org.anddev.andengine.d.f.d(0.0F, 0.0F, menuParchment);
        // The parchment is stretched 2.2 times wide but only 1.2 times high, a shorter panel than
        // ResultScene's 2.4.
        float panelWidth = gfxMenuParchment.a() * 2.2F;
        float panelHeight = gfxMenuParchment.f() * 1.2F;
        gfxMenuParchment.g(panelWidth);
        gfxMenuParchment.h(panelHeight);
        // The centring reads the scaled size, so the two scaling calls above must come first.
        float panelX = (480F - gfxMenuParchment.u()) / 2.0F;
        float panelY = (800F - gfxMenuParchment.v()) / 2.0F;
        gfxMenuParchment.a_(panelX, panelY);
        // The hourglass sits 20 px in from the panel's corner, and the label 70 px in, to its
        // right.
        org.anddev.andengine.d.f.d gfxHourglass = new org.anddev.andengine.d.f.d(panelX + 20F, panelY + 20F, hourglass);
        org.anddev.andengine.d.g.b waitLabel = new org.anddev.andengine.d.g.b(panelX + 70F, panelY + 30F, GameManager.getInstance().getFont(), "Please wait ...");
        
        org.anddev.andengine.d.c.b dim = new org.anddev.andengine.d.c.b(0.0F, 0.0F, 480F, 800F);
        dim.a(0.0F, 0.0F, 0.0F);
        dim.d(0.75F);
        b(dim);
        b(gfxMenuParchment);
        b(gfxHourglass);
        b(waitLabel);
    }

    @Override
    public final void refreshScene()
    {
    }

}
