/*
 * Snaps every pearl on the 8 by 8 board to its grid cell and gives it a modifier carrying the
 * shared listener, and moves any attached sparkle to the same cell. Call createListener before
 * moveToGrid, or a null listener is passed. The work holds the PearlField.pearls lock that
 * PearlAnimatorListener also takes.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.f.a.a.d;

public final class PearlAnimator {
	boolean debug = false;
	String logTag = "PearlAnimations";
	private org.anddev.andengine.d.a.j animationListener;
	
	final void moveToGrid() {
		synchronized(PearlField.pearls) {
			for (int column = 0; column < 8; column++) {
				for (int row = 0; row < 8; row++) {
					// Cells marked -1 in matchMarks are left as they are.
					if(PearlField.matchMarks[column][row] == -1) {
						continue;
					}
					
					PearlField.pearls[column][row].j();
					// Cells are 60 units wide, so column 3, row 2 lands at (180, 120).
					PearlField.pearls[column][row].a_(column * 60, row * 60);

					PearlField.pearls[column][row].a(
							new org.anddev.andengine.d.a.u(
									1.0f,
									0.75f,
									1.0f,
									animationListener,
									d.a()
							)
					);
					
					if(PearlField.pearls[column][row].hasSpecial) {
						a sparkle = (a)PearlPool.sparkles.get(PearlField.pearls[column][row].specialIndex);
						sparkle.j();
						sparkle.a_(column * 60, row * 60);

						sparkle.a(
							new org.anddev.andengine.d.a.u(1.0f, 0.75f, 1.0f, d.a()
						));
					}
				}
			}
		}
	}

	public final void createListener() {
		animationListener = new PearlAnimatorListener(this);
	}
}
