/*
 * Completion listener for the pearl modifiers: it snaps the finished pearl, and any sparkle
 * attached to it, to column * 60 and row * 60 from the pearl's own fields, and passes 1.0f to c().
 * It holds the same PearlField.pearls lock as PearlAnimator.moveToGrid.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.f.a.f;

final class PearlAnimatorListener implements org.anddev.andengine.d.a.j {
	final PearlAnimator owner;
	
	PearlAnimatorListener(PearlAnimator owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a(f modifier, Object data) {
		// data must be a PearlSprite, or the casts below throw ClassCastException.
		org.anddev.andengine.d.c_2 entity = (org.anddev.andengine.d.c_2) data;
		
		if(this.owner.debug) {
			String message = this.owner.logTag;
		}
		
		synchronized(PearlField.pearls) {
			entity.c(1.0f);
			entity.a_(((PearlSprite) entity).column * 60, ((PearlSprite) entity).row * 60);
			
			if(((PearlSprite) entity).hasSpecial) {
				a sparkle = PearlPool.sparkles.get(((PearlSprite) entity).specialIndex);
				sparkle.a_(((PearlSprite) entity).column * 60, ((PearlSprite) entity).row * 60);
				sparkle.c(1.0f);
			}
		}
	}

	@Override
	public final void a(Object data) {
	}
}
