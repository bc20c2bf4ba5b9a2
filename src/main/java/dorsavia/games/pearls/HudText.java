/*
 * Keeps the game's floating HUD text in static fields: one label sprite paired with one value
 * text, and a fixed pool of 64 number texts reading "1" to "64" that mark positions in a chain on
 * the board. The create methods must run before the attach and show methods, because those use the
 * fields with no null checks.
 */
package dorsavia.games.pearls;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.a;
import org.anddev.andengine.d.g.b;

public final class HudText {
	public static d labelSprite;
	public static a valueText;
	/**
	 * Slot i holds the string i + 1, so index 0 shows "1" and index 63 shows "64"; an index
	 * outside 0 to 63 throws ArrayIndexOutOfBoundsException in showChainNumber.
	 */
	static b[] numberTexts = new b[64];
	
	/**
	 * The label and the value get the same call sequence, and the value's string becomes the
	 * decimal form of amount, for example 25 becomes "25".
	 */
	public static void showValue(int amount) {
		labelSprite.j();
		labelSprite.a(true);
		labelSprite.d(1.0f);
		labelSprite.a(new org.anddev.andengine.d.a.v(new org.anddev.andengine.d.a.u(0.3f, 0.1f, 0.75f),
				new org.anddev.andengine.d.a.u(0.1f, 0.75f, 0.7f)));
		
		valueText.j();
		valueText.d(1.0f);
		valueText.a(Integer.toString(amount));
		valueText.a(new org.anddev.andengine.d.a.v(new org.anddev.andengine.d.a.u(0.3f, 0.5f, 1.1f),
				new org.anddev.andengine.d.a.u(0.1f, 1.1f, 1.0f)));
	}
	
	
	public static void hideLabel() {
		valueText.j();
		valueText.a(new org.anddev.andengine.d.a.h(0.5f));
		labelSprite.j();
		labelSprite.a(new org.anddev.andengine.d.a.h(0.5f));
	}
	
	
	public static void createLabels(org.anddev.andengine.opengl.b.a font, org.anddev.andengine.opengl.c.d.b region) {
		labelSprite = new d(60.0f, 480.0f, region);
		labelSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		labelSprite.a(false);
		labelSprite.c(0.7f);
		
		valueText = new a(10.0f, 490.0f, font, "", 2);
	}
	
	
	public static void attachLabels(LimitedLayer layer) {
		layer.b(valueText);
		layer.b(labelSprite);
	}

	
	public static void createNumberTexts(org.anddev.andengine.opengl.b.a font) {
		for(int i = 0; i < numberTexts.length; i++) {
			numberTexts[i] = new b(-100, -100, font, Integer.toString(i + 1), org.anddev.andengine.f.d.CENTER);
		}
	}

	
	public static void attachNumberTexts(LimitedLayer layer) {
		for(int i = 0; i < numberTexts.length; i++) {
			layer.b(numberTexts[i]);
		}
	}

	
	public static void showChainNumber(int index, int column, int row, int color) {
		// Colour codes 1 to 5 each pass three fixed float components; any other code skips the
		// call, so the text keeps the components it had before.
		switch(color) {
		case 1:
			numberTexts[index].a(0.49019608f, 0.1764706f, 0.8745098f);
			break;
			
		case 2:
			numberTexts[index].a(0, 0.3647059f, 0.6039216f);
			break;
			
		case 3:
			numberTexts[index].a(1, 1, 1);
			break;
			
		case 4:
			numberTexts[index].a(1, 0.03137255f, 0.9372549f);
			break;
			
		case 5:
			numberTexts[index].a(1, 0.46666667f, 0.043137256f);
			break;
		
		default:
			break;
		}
		
		// The cell is 60 units, matching the pearl grid: with a() at 20, column 2 and row 1, x =
		// (60 - 20) / 2 + 120 = 140 and y = 10 + 60 = 70.
		numberTexts[index].a_(
			(60 - numberTexts[index].a()) / 2 + column * 60, 
			10 + row * 60
		);
		numberTexts[index].a(true);
	}
}
