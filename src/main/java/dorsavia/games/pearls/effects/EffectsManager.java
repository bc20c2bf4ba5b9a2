/*
 * Keeps static state for one chain-length feedback bubble: loadTextures sets bubbleRegion,
 * createFeedback fills bubbleSprite, text and random, and showFeedback builds a modifier chain for
 * long chains. The calls must run in that order, since showFeedback and resetFeedback dereference
 * fields the earlier methods set and would throw NullPointerException otherwise.
 */
package dorsavia.games.pearls.effects;

import java.util.Random;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.a.m;
import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.a.o;
import org.anddev.andengine.d.a.u;
import org.anddev.andengine.d.a.v;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.f;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.LimitedLayer;

public final class EffectsManager {
	public static a_2 texture;

	static Random random;

	static h timer;
	static float travel;
	static int startPos;
	static o modifier;
	
	private static org.anddev.andengine.opengl.c.d.b bubbleRegion;
	static d bubbleSprite;
	private static org.anddev.andengine.d.g.a text;

	public static void loadTextures() {
    	texture = new a_2(256, 256, f.f);
    	org.anddev.andengine.opengl.c.a.a.b.a(texture, GameManager.getInstance().getActivity(), "gfx/empty/empty_256_256.png", 0, 0);    	
    	bubbleRegion = org.anddev.andengine.opengl.c.a.a.b.a(texture, GameManager.getInstance().getActivity(), "gfx/ani/bubble.png", 0, 0);
    	GameManager.getInstance().getEngine().i().a(texture);
	}

	public static void resetFeedback() {
		bubbleSprite.j();
		bubbleSprite.a(false);
	}

	public static void createFeedback() {
		bubbleSprite = new d(0f, 0f, bubbleRegion);
        text = new org.anddev.andengine.d.g.a(0f, 0f, GameManager.getInstance().getFont(), "NICE!", 6);
        bubbleSprite.a(false);
		random = new Random();
        text.a(98f/255f, 0f, 223f/255f); // .38431373f, 0f, .8745098f
        bubbleSprite.b(text);
		timer =  new h(0.5f, new BubbleHideCallback());
	}

	public static void attachTo(LimitedLayer layer) {
		layer.b(bubbleSprite);
	}

	public static void showFeedback(int chain) {
		// Chains of 4 or fewer show nothing; 5 to 6 get NICE!, 7 to 8 GREAT!, 9 and above SWEET!,
		// so chain 8 fails the >= 9 test and takes GREAT!.
		if (chain < 5) return;
    	// nextInt(180) yields 0 to 179, so startPos is 90 to 269.
    	startPos = random.nextInt(180) + 90;
    	if (chain >= 9) {
			text.a("SWEET!"); 
		} else if (chain >= 7){
			text.a("GREAT!");
		} else {
			text.a("NICE!");
		}
    	travel = 50f;
    	// The six m steps swing between startPos and startPos plus 50, 35 and 20 in turn; with
    	// startPos 100 the values run 100, 150, 100, 135, 100, 120, 100.
    	modifier = new o(
			    new n(org.anddev.andengine.f.a.a.c.a()),
			    new v(
			            new m(startPos, startPos + travel, org.anddev.andengine.f.a.a.c.a()),
			            new m(startPos + travel, startPos, org.anddev.andengine.f.a.a.c.a()),
			            new m(startPos, startPos + travel - 15, org.anddev.andengine.f.a.a.c.a()),
			            new m(startPos + travel - 15, startPos, org.anddev.andengine.f.a.a.c.a()),
			            new m(startPos, startPos + travel - 30, org.anddev.andengine.f.a.a.c.a()),
			            new m(startPos + travel - 30, startPos, org.anddev.andengine.f.a.a.c.a())),
			    new g(0.5f),
			    new u(1.5f, 0.1f, 0.75f),
			    new org.anddev.andengine.d.a.b(2.5f, new TextHideCallback())
			);
		try {
			bubbleSprite.j();
			bubbleSprite.a_(startPos, 400f);
			text.a_((150f - text.a()) / 2f, (150f - text.f()) / 2f);
			bubbleSprite.c(0.1f);
			bubbleSprite.a(true);
			bubbleSprite.a(modifier);
		} catch (Exception e) {
			bubbleSprite.a(false);
		}
	}
}
