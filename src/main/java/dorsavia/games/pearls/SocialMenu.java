/*
 * Side panel of link buttons and a stats button, opened and closed by a slide toggle. The owner
 * constructs it with the slide texture and the scene, calls setTextures, then calls buildMenu.
 * From then on, onClick drives the panel with HeightModifier, switches the buttons, and forwards
 * stats clicks to StatsScene.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.opengl.c.d.b;
import org.anddev.andengine.opengl.c.d.c;

import dorsavia.games.pearls.ui.Button;
import dorsavia.games.pearls.ui.ButtonListener;
import dorsavia.games.pearls.ui.ToggleButton;

/**
 * setTextures must be called before buildMenu, because every menu button is built from those
 * fields.
 */
public final class SocialMenu extends org.anddev.andengine.d.a_2 implements ButtonListener {

	/**
	 * Set only through setTextures, and read once each by buildMenu.
	 */
	b facebookTexture, marketTexture, facebookPageTexture, youtubeTexture;
	/**
	 * slideButtonTexture comes from the constructor and statsButtonTexture from setTextures.
	 */
	c slideButtonTexture, statsButtonTexture;
	org.anddev.andengine.d.c.b menuPanel;
	
	org.anddev.andengine.d.f.d facebookButton;
	org.anddev.andengine.d.f.d marketButton;
	org.anddev.andengine.d.f.d facebookPageButton;
	org.anddev.andengine.d.f.d youtubeButton;
	ToggleButton slideButton;
	Button statsButton;
	/**
	 * Receives the link buttons through a(); it is also passed to both Button constructors and to
	 * StatsScene.show.
	 */
	org.anddev.andengine.d.d.b scene;
	
	/**
	 * Fixed at 330. The closing branch resets the panel to this value, and both branches move it
	 * by plus or minus this amount.
	 */
	final float slideDistance;
	
	public SocialMenu(c slideButtonTexture, org.anddev.andengine.d.d.b scene) {
		
		super(415.0f, 5.0f);
		
		slideDistance = 330;
		this.slideButtonTexture = slideButtonTexture;
		this.scene = scene;
	}
	
	public final void buildMenu() {
		
		// The last argument, 330, equals slideDistance.
		menuPanel = new org.anddev.andengine.d.c.b(0, 30, 60, 330);
		menuPanel.a(0f, 0f, 0f);
		menuPanel.d(0.6f); 
		b(menuPanel);	

		// Each link button gets this menu as its first argument and its own texture. It is passed
		// to scene.a() as an e and then to menuPanel.b().
		facebookButton = new FacebookButton(this, facebookTexture);
		scene.a((e) facebookButton);
		menuPanel.b(facebookButton);
		// Each panel button starts hidden and only appears when the slide button opens the panel.
		facebookButton.a(false);
		
		marketButton = new MarketButton(this, marketTexture);
		scene.a((e) marketButton);
		menuPanel.b(marketButton);
		marketButton.a(false);
		
		facebookPageButton = new FacebookPageButton(this, facebookPageTexture);
		scene.a((e) facebookPageButton);
		menuPanel.b(facebookPageButton);
		facebookPageButton.a(false);
		
		youtubeButton = new YouTubeButton(this, youtubeTexture);
		scene.a((e) youtubeButton);
		menuPanel.b(youtubeButton);
		youtubeButton.a(false);
		
		// Unlike the link buttons, the stats button is not passed to scene.a() here; its
		// constructor receives the scene and this listener directly.
		statsButton = new Button(0, 270, statsButtonTexture, this, scene);
		menuPanel.b(statsButton);
		statsButton.a(false);
		// The dialog button also starts with enabled false, so it ignores clicks until the panel
		// opens.
		statsButton.enabled = false;
		
		// h(1) runs after all children are added, which leaves the panel at the same starting
		// value that the opening branch of onClick sets.
		menuPanel.h(1);
		
		// Added to the menu itself, not to menuPanel. onClick compares against this reference, so
		// buildMenu must run before any click.
		slideButton = new ToggleButton(0, 0, slideButtonTexture, this, scene);
		b(slideButton);
	}

	// The slide button moves the panel in or out and shows or hides its buttons
	@Override
	public final boolean onClick(Button button) {
			
		// Buttons are matched by reference. Any other button is ignored here but still reported as
		// handled.
		if (button == slideButton) {
			SoundManager.getInstance().playSound("SLIDE");
			
			// The two branches mirror each other. Opening calls h(1) and shifts +330, and closing
			// calls h(330) and shifts -330, so repeated toggles return the panel to the same
			// place.
			if (button.selected) {
				menuPanel.j();
				menuPanel.h(1);
				menuPanel.a(new HeightModifier(slideDistance));
				
				facebookButton.a(true);
				marketButton.a(true);
				facebookPageButton.a(true);
				youtubeButton.a(true);
				statsButton.a(true);
				statsButton.enabled = true;
				
			}
			else {	
				menuPanel.j();
				menuPanel.h(slideDistance);
				menuPanel.a(new HeightModifier(-slideDistance));
				
				facebookButton.a(false);
				marketButton.a(false);
				facebookPageButton.a(false);
				youtubeButton.a(false);
				statsButton.a(false);
				statsButton.enabled = false;
			}
		}
		else if (button == statsButton)  StatsScene.show(scene);

		return true;
		
	}

	@Override
	public final boolean onPress(Button button) {	return true; }

	/**
	 * Calling this after buildMenu only changes the fields. Buttons already built keep the
	 * textures they were given.
	 */
	public final void setTextures(b facebookTexture, b marketTexture,
			b facebookPageTexture, b youtubeTexture, c statsButtonTexture) {
				
		this.facebookTexture = facebookTexture;
		this.marketTexture = marketTexture;
		this.facebookPageTexture = facebookPageTexture; 
		this.youtubeTexture = youtubeTexture;
		this.statsButtonTexture = statsButtonTexture;
	}
}
