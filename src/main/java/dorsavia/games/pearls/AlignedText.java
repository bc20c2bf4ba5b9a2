package dorsavia.games.pearls;

import org.anddev.andengine.d.g.a;
import org.anddev.andengine.f.d;

/**
 * Pearls app
 * Text class that can be left, right or center aligned
 * Is set by grow direction
 */
public final class AlignedText extends a {
	d alignment;
	float x;
	
	
	public AlignedText(float x, float y, org.anddev.andengine.opengl.b.a font, String text, d alignment, int maxLength)
	{
		super(x, y, font, text, alignment, maxLength);
		this.alignment = alignment;
		this.x = x;
		
		applyAlignment();
	}

	
	/**
	 * align the text by grow direction
	 */
	private void applyAlignment() {
		float width = a();
		float newX = x;
		
		if (alignment == d.CENTER) {
			newX = x - (width / 2);
		}
		else if (alignment == d.RIGHT) {
			newX = x - width;
		}
		
		a_(newX, l_2);
	}

	
	/**
	 * Set the text value and reset the alignment to the set of coordinates
	 * @param text
	 */
	@Override
	public final void a(String text) {
		super.a(text);
		
		applyAlignment();
	}
}
