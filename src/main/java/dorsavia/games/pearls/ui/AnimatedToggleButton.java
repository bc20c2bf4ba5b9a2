package dorsavia.games.pearls.ui;

import org.anddev.andengine.e.a.a_2;

/**
 * Toggle button has two states - selected - deselected.
 * Each time you touch toggle button it switches state,
 * animating between the two.
 *
 */
public final class AnimatedToggleButton extends Button {
	int frameCount = 6;
	long[] frameDurations;
	int[] frameOrderOn, frameOrderOff;
	
	public AnimatedToggleButton(org.anddev.andengine.opengl.c.d.c region, ButtonListener listener, org.anddev.andengine.d.d.b scene) {
		super(5f, 5f, region, listener, scene);
		this.selected = false;
		// All three arrays hold frameCount entries. Each duration is 100, and frameOrderOn runs 0
		// to 5.
		this.frameDurations = new long[frameCount];
		this.frameOrderOn = new int[frameCount];
		this.frameOrderOff = new int[frameCount];
		for (int i = 0; i < frameCount; i++) {
			this.frameDurations[i] = 100;
			this.frameOrderOn[i] = i;
			this.frameOrderOff[i] = this.frameOrderOn.length - 1 - i;
		}
	}

    @Override
    public final boolean a(a_2 event, float localX, float localY) {
        // Neither enabled nor locked is checked, so every release toggles.
        if (!event.g()) // ignore when the touch is not a release
        	return false;

        this.selected = !this.selected;
        if (this.selected) {
        	this.a(this.frameDurations, this.frameOrderOn, 0);
        } else {
        	this.a(this.frameDurations, this.frameOrderOff, 0);
        }
        // onClick runs after selected flips and the sequence starts, so the listener sees the new
        // state.
        if (this.listener != null) {
            this.listener.onClick(this);
        }
        return true;
    }
}
