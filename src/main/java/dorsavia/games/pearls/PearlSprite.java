package dorsavia.games.pearls;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

/**
 * PearlSprite is extended Sprite class with index for the pearl type and animated special effect attachable
 *
 */
public final class PearlSprite extends d {
	private int index;
	boolean hasSpecial;
	/**
	 * Shared by every sparkle. Indices run 0 to 7, with index 0 left at its default. Durations are
	 * 200 each with 2000 on the last, totalling 3400 per pass.
	 */
	private static final int[] frameIndices = new int[8];
	private static final long[] frameDurations = new long[8];
	private boolean debug = false;
	private String logTag = "Pearl";
	int column = 0;
	int row = 0;
	int specialIndex = -1;

	static {
		for (int i = 1; i < frameIndices.length; i++) {
			frameIndices[i] = i;
		}

		for (int i = 0; i < frameDurations.length - 1; i++) {
			frameDurations[i] = 200;
		}

		frameDurations[frameDurations.length - 1] = 2000;
	}
	
	
	/**
	 * Constructor
	 * @param region - texture region
	 * @param index - pearl color index
	 */
	public PearlSprite(b region, int index) {
		// Starts off-screen at (-60, -60). 60 is the grid step PearlAnimator uses.
		super(-60.0f, -60.0f, region);
		
		this.index = index;
		hasSpecial = false;
		specialIndex = -1;
		
		t();
	}

	
	/**
	 * 
	 * @return pearl color index
	 */
	public final int getIndex() {
		return index;
	}

	
	/**
	 * If the pearl does not have special already, add special effect if
	 * the special is available from pool.
	 */
	public final void attachSpecial() {
		if(debug)
		{
			String message = logTag;
		}
		
		// A pearl holds at most one sparkle. When the pool returns -1, the pearl stays without
		// one.
		if(!hasSpecial) {
			specialIndex = PearlPool.acquireSparkleSlot();
			
			if(specialIndex != -1)
			{
				if(debug)
				{
					String message = logTag;
					String detail = "setSpecial pool position = " + Integer.toString(specialIndex);
				}

				hasSpecial = true;
				
				a sparkle = (a)PearlPool.sparkles.get(specialIndex);
				// The value passed here is 0 to 6, taken from the clock, so sparkles start
				// differently.
				sparkle.a((int)(System.currentTimeMillis() % 7));
				sparkle.a(frameDurations, frameIndices, -1);
			}
		}
	}

	
	/**
	 * Remove the attached special effect and return it to pool.
	 */
	public final void detachSpecial() {
		// Call only when a sparkle is attached, since specialIndex must be a valid pool slot here.
		hasSpecial = false;
		
		if(debug) {
			String message = logTag;
			String detail = "removing special from position = " + Integer.toString(specialIndex);
		}
		
		a sparkle = (a)PearlPool.sparkles.get(specialIndex);
		sparkle.j();
		sparkle.o();
		// Parks the sparkle at (-100, -100) before its slot goes back to the pool.
		sparkle.a_(-100f, -100f);
		PearlPool.releaseSparkleSlot(specialIndex);
		// -1 means no slot, as set in the constructor.
		specialIndex = -1;
	}
}
