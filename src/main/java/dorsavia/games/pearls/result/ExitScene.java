/*
 * Builds the exit overlay on a 480 by 800 layout: a dark rectangle, a scaled parchment, shadowed
 * texts and four touch buttons. buildScene reads the remote in-house campaign values. When the
 * image URL differs from the stored one, it starts InHouseImageLoader on a background thread to
 * download and cache the image. refreshScene reads the stored gamerated flag to choose between the
 * rate prompt and the thank-you text. If a campaign image URL is set, it swaps both for a button
 * made from the cached image. buildScene must run before refreshScene, which uses the fields it
 * fills.
 */
package dorsavia.games.pearls.result;

import android.util.Base64;

import org.anddev.andengine.opengl.c.a_2;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.SettingsStore;
import dorsavia.games.pearls.ads.AdController2;
import dorsavia.games.pearls.assets.TextureManager;

public final class ExitScene extends BaseScene {
	/**
	 * Set by refreshScene from the stored flag, and it chooses which of the two text and button
	 * sets updateButtonVisibility switches on.
	 */
	private boolean notYetRated;
	private org.anddev.andengine.d.f.d rateItButton;
	private org.anddev.andengine.d.f.d rateButton;
	/**
	 * The thank-you pair and the like pair share one position, so only one pair is switched on at
	 * a time.
	 */
	private org.anddev.andengine.d.g.b thanksText, thanksTextShadow, likeText, likeTextShadow;
	
	private String inHouseImageUrl;
	/**
	 * Package-visible so InHouseAdButton can read the link it opens; it is never null after
	 * buildScene.
	 */
	String inHouseUrl;
	private a_2 inHouseBitmap;
	/**
	 * Stays null until a cached image decodes to a positive size. refreshScene only tries to build
	 * the image button while this is null, so the texture is made at most once per scene object.
	 */
	private org.anddev.andengine.opengl.c.d.b inHouseTexture;
	private org.anddev.andengine.d.f.d inHouseButton;
	
	org.anddev.andengine.d.c.b dimOverlay;
	
	@Override
	public void buildScene() {
		inHouseImageUrl = com.appbrain.a_2.a().a("inHouseImage"); //URL of the in-house image
		inHouseUrl = com.appbrain.a_2.a().a("inHouseURL"); //Url to be loaded when user clicks on image
		// URL of the image last cached by InHouseImageLoader. A new download starts only when the
		// remote URL differs from it.
		String imgUrl = SettingsStore.getString("inHouseImageURL");
		// Null remote values become empty strings, so a missing campaign fails the isEmpty checks
		// here and in refreshScene.
		if(inHouseImageUrl == null)
			inHouseImageUrl = "";
		if(inHouseUrl == null)
			inHouseUrl = "";
		if( inHouseImageUrl != null && !inHouseImageUrl.isEmpty() && !inHouseImageUrl.equals(imgUrl) )
		{
			// The download runs off this thread and stores its result in SettingsStore, not in the
			// scene. It is therefore only picked up by a refreshScene that reads the cache later.
			new Thread(new InHouseImageLoader(this, inHouseImageUrl, inHouseUrl)).start();
		}
		
		org.anddev.andengine.opengl.c.d.b parchment = TextureManager.getInstance().getTexture("MAINMENU_PARCHMENT");
		org.anddev.andengine.opengl.c.d.b tickButtonTex = TextureManager.getInstance().getTexture("MAINMENU_TICKBUTTON");
		org.anddev.andengine.opengl.c.d.b crossButtonTex = TextureManager.getInstance().getTexture("MAINMENU_CROSSBUTTON");
		org.anddev.andengine.opengl.c.d.b rateItButtonTex = TextureManager.getInstance().getTexture("MAINMENU_RATEITBUTTON");
		org.anddev.andengine.opengl.c.d.b rateItExitButtonTex = TextureManager.getInstance().getTexture("MAINMENU_RATEITEXIT");
		
		final org.anddev.andengine.d.f.d parchSprite = new org.anddev.andengine.d.f.d(0, 0, parchment);
		parchSprite.k_();
		parchSprite.b(2.2f, 1.7f);
		dimOverlay = new org.anddev.andengine.d.c.b(0,0,480,800);
		dimOverlay.a(0, 0, 0);
		dimOverlay.d(0.85f);
		
		// Centres the parchment using its u() and v() values; for example, u() of 400 gives x =
		// (480 - 400) / 2 = 40.
		parchSprite.a_((480.0f - parchSprite.u()) / 2, (800.0f - parchSprite.v()) / 2);
		
		org.anddev.andengine.opengl.b.a font = GameManager.getInstance().getFont();
		
		org.anddev.andengine.d.g.b leavingText = new org.anddev.andengine.d.g.b(0, 0,font, "Leaving already?");
		org.anddev.andengine.d.g.b leavingTextShadow = new org.anddev.andengine.d.g.b(0, 0,font, "Leaving already?");
		leavingText.c(0.9f);
		leavingText.a(1, 1, 0);
		leavingTextShadow.c(0.9f);
		leavingTextShadow.a(0, 0, 0);
		
		String likeString = "if you like this\ngame, please!";
		likeText = new org.anddev.andengine.d.g.b(0, 0, font, likeString, org.anddev.andengine.f.d.LEFT);
		likeTextShadow = new org.anddev.andengine.d.g.b(0, 0, font, likeString, org.anddev.andengine.f.d.LEFT);
		likeText.c(0.7f);
		likeText.a(1, 1, 0);
		likeTextShadow.c(0.7f);
		likeTextShadow.a(0, 0, 0);
		
		String thanksString = "Thank you for playing!";
		thanksText = new org.anddev.andengine.d.g.b(0, 0, font, thanksString, org.anddev.andengine.f.d.LEFT);
		thanksTextShadow =  new org.anddev.andengine.d.g.b(0, 0, font, thanksString, org.anddev.andengine.f.d.LEFT);
		thanksText.c(0.7f);
		thanksText.a(1, 1, 0);
		thanksTextShadow.c(0.7f);
		thanksTextShadow.a(0, 0, 0);
		
		// Each shadow copy is offset by 2 in x and y from its text, e.g. leavingText at (textX,
		// 265) and its shadow at (textX + 2, 267).
		float textX = (480.0f - leavingText.a())/2;
		leavingText.a_(textX, 265);
		leavingTextShadow.a_(textX+2, 267);
		
		float textX2 = (480.0f - parchSprite.u())/2;
		likeText.a_(textX2, 355);
		likeTextShadow.a_(textX2+2, 357);
		// The thanks text takes exactly the like text's place, so the two pairs overlap and
		// updateButtonVisibility picks one.
		thanksText.a_(textX2, 355);
		thanksTextShadow.a_(textX2+2, 357);
			
		// Puts the rate button 60 past the like text's u() width; RateButton fixes its own y at
		// 370.
		float rateButtX = textX2 + likeText.u() + 60;
		rateButton = new RateButton(this, rateButtX, rateItButtonTex);
		this.a((org.anddev.andengine.d.d.e)rateButton);
		
		// All three bottom buttons share btY, which sets the tick texture half its c() height
		// above the parchment's bottom edge; for example, bottom 600 and c() of 80 give 560.
		float btY = parchSprite.c() + parchSprite.v() - tickButtonTex.c() / 2;
		// The exit button sits 100 in from the parchment's left edge, the play button 100 in from
		// its right, and the market button at its centre.
		float btX = parchSprite.b() + 100 - tickButtonTex.b()/2;
		ExitButton exitButt = new ExitButton(this, btX, btY, tickButtonTex);
		this.a((org.anddev.andengine.d.d.e)exitButt);
			
		rateItButton = new MarketButton(this, parchSprite.b() + parchSprite.u()/2 - rateItExitButtonTex.b()/2, btY, rateItExitButtonTex);
		this.a((org.anddev.andengine.d.d.e)rateItButton);
			
		PlayButton playButton = new PlayButton(this, parchSprite.b() + parchSprite.u() - crossButtonTex.b() / 2 - 100, btY, crossButtonTex);
		this.a((org.anddev.andengine.d.d.e)playButton);
				
		this.b(dimOverlay);
		this.b(parchSprite);
		this.b(leavingTextShadow);
		this.b(likeTextShadow);
		this.b(leavingText);
		this.b(likeText);
		this.b(thanksTextShadow);
		this.b(thanksText);
		
		this.b(rateButton);
		this.b(exitButt);
		this.b(playButton);
		this.b(rateItButton);
		
		this.a("AXO_EXIT");
	}
	
	/**
	 * Passes true to a() on the rate buttons and the like texts and false on the thank-you texts,
	 * or the reverse when the game is already rated.
	 */
	private void updateButtonVisibility()
	{
		if(this.notYetRated) {
			this.rateButton.a(true);
			this.rateItButton.a(true);
			this.likeText.a(true);
			this.likeTextShadow.a(true);
			this.thanksText.a(false);
			this.thanksTextShadow.a(false);
		}	
		else {
			this.rateButton.a(false);
			this.rateItButton.a(false);
			this.likeText.a(false);
			this.likeTextShadow.a(false);
			this.thanksText.a(true);
			this.thanksTextShadow.a(true);
		}
	}
	
	@Override
	public void refreshScene() {
		// notYetRated is true while the stored flag is false. The rate buttons therefore stay
		// visible until a rate button stores true.
		notYetRated = !SettingsStore.getBoolean("gamerated");
		updateButtonVisibility();
		
		//If we have in-house image and url to load when user clicks on it
		if(inHouseImageUrl != null && !inHouseImageUrl.isEmpty())
		{
			//Pause displaying of ads, we have in-house campaign running
			AdController2.getInstance().pauseAds();
			
			//Hide rate-buttons, we'll place in-house image in their place
			this.rateButton.a(false);
			this.rateItButton.a(false);
			this.likeText.a(false);
			this.likeTextShadow.a(false);
			this.thanksText.a(false);
			this.thanksTextShadow.a(false);
			
			// Stops later refreshes from building a second texture and button once one exists.
			if(inHouseTexture == null)
			{
				try
				{
					// Reads the copy cached by InHouseImageLoader, not the remote value. Until
					// some earlier download has finished, the normal buttons stay.
					String inHouseImageDataCached = SettingsStore.getString("inHouseImage");
					if(inHouseImageDataCached != null)
					{
						// The cache holds the image bytes Base64-encoded by InHouseImageLoader,
						// and this decode reverses that before the bytes become a
						// ByteArrayTexture.
						byte [] decodedString = Base64.decode(inHouseImageDataCached, Base64.DEFAULT);
						inHouseBitmap = new dorsavia.games.pearls.texture.ByteArrayTexture(dorsavia.games.pearls.texture.PixelFormat.RGBA_4444, decodedString);
						
						if(inHouseBitmap != null)
						{
							// If a() or b() is not positive, the normal buttons come back and
							// inHouseImageUrl is set to null, so later refreshes skip this
							// branch. Ads stay paused.
							if(inHouseBitmap.a() > 0 && inHouseBitmap.b() > 0)
							{
								// The bitmap goes to the activity's f() object before a region of
								// its full a() by b() size is cut from it.
								GameManager.getInstance().getActivity().f().a(inHouseBitmap);
								inHouseTexture = new org.anddev.andengine.opengl.c.d.b(inHouseBitmap, 0, 0, inHouseBitmap.a(), inHouseBitmap.b());
								inHouseTexture.a(false);
						
								// The button is created once and then reused with whatever texture
								// it was first given.
								if(inHouseButton == null) {
									inHouseButton = new InHouseAdButton(this, inHouseTexture);
								}
								this.a((org.anddev.andengine.d.d.e)inHouseButton);
								this.b(inHouseButton);
							}
							else
							{
								updateButtonVisibility();
								inHouseImageUrl = null;
							}
						}	
					}	
					else
						updateButtonVisibility();
				} 
				catch (Exception e) 
				{
					// Any failure here is logged, and the normal buttons come back.
					e.printStackTrace();
					updateButtonVisibility();
				}
			}
		}
	}
}
