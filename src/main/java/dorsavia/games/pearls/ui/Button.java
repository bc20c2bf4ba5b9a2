/*
 * Base button: touches are ignored while enabled is false or locked is true; otherwise a press
 * calls a(1) and onPress, and any other event calls a(0), with onClick only when event.g() holds.
 */
package dorsavia.games.pearls.ui;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.e.a.a_2;

public class Button extends org.anddev.andengine.d.f.a {
	public boolean selected;
	ButtonListener listener;
	public boolean enabled, locked;

	public Button(float x, float y, org.anddev.andengine.opengl.c.d.c region, ButtonListener listener, org.anddev.andengine.d.d.b scene) {
		super(x, y, region);
		this.listener = listener;
		this.enabled = true;
		this.locked = false;
		// scene is used here, so it must not be null.
		scene.a((e) this);
	}

	@Override
	public boolean a(a_2 event, float localX, float localY) {
		// if button is disabled or locked, ignore and return false
		if (!this.enabled || this.locked) return false;
		if (event.f()) {
			a(1);
			if (this.listener != null) {
				this.listener.onPress(this);
			}
		} else {
			a(0);
			if(event.g()) {
				if (this.listener != null) {
					this.listener.onClick(this);
				}
			}
		}
		return true;
	}

	public final void select() {
		a(1);
		selected = true;
	}
}
