package dorsavia.games.pearls;

import java.util.ArrayList;
import java.util.Random;

import android.util.Log;

import org.anddev.andengine.d.a.l;
import org.anddev.andengine.d.f.a;

/**
 * Holds the 8x8 field as static state indexed pearls[column][row], with 60 pixel cells. Field
 * methods lock on the pearls array, the same lock GameSave.save takes.
 */
public final class PearlField {
	
	private static boolean debug = false;
	private static String logTag = "GameField";
	
	// bounds of the last match, filled by findMatches
	static int minRow;
	static int maxRow;;
	static int minCol;
	static int maxCol;
	
	// used by findMatches to see which pearls are processed
	static int[][] matchMarks = new int[8][8];
	
	// this is the main array of pearls
	static PearlSprite[][] pearls = new PearlSprite[8][8];
	
	// random number generator
	private static Random random = new Random();
	
	static ArrayList<PearlSprite> matchedPearls = new ArrayList<PearlSprite>();
	static ArrayList<PearlSprite> searchQueue = new ArrayList<PearlSprite>();
	
	/**
	 * Always loads the first preset layout, whatever GameState.level is, after resetting every
	 * pool pearl and its sparkle.
	 */
	static void initField(){
		synchronized (pearls){
			// reset every pearl in the pool
			for (int ind = 0; ind < PearlPool.pearls.size(); ind++) {
				PearlSprite _pearl = PearlPool.pearls.get(ind);
				_pearl.j();
				if (_pearl.hasSpecial){
					PearlPool.sparkles.get(_pearl.specialIndex).j();
					PearlPool.sparkles.get(_pearl.specialIndex).i();
				}
				_pearl.i();
			}		
			for (int col = 0; col < 8; col++) {
				for (int i = 0; i < 8; i++) {
					PearlSprite _pearl = PearlPool.takePearl(levelLayouts[0][col][i]);
					_pearl.column = col;
					_pearl.row = i;
					pearls[col][i] = _pearl;
					// Row 2, for example, is placed at y -360, and the coordinates below take it
					// to row * 60.
					pearls[col][i].a_(col * 60, (i - 8) * 60 + 0);
				}
			} 
			for (int currentX = 0; currentX < 8; currentX++) {
				for (int currentY = 0; currentY < 8; currentY++) {
					pearls[currentX][currentY].j();
					pearls[currentX][currentY].a(new l(0.5f, currentX * 60, currentX * 60, (currentY - 8) * 60, currentY * 60, org.anddev.andengine.f.a.a.a.a()));
					
					if(pearls[currentX][currentY].hasSpecial){
						a tmpSparkle = PearlPool.sparkles.get(pearls[currentX][currentY].specialIndex);
						tmpSparkle.j();
						tmpSparkle.a(new l(0.5f, currentX * 60, currentX * 60, (currentY - 8) * 60, currentY * 60, org.anddev.andengine.f.a.a.a.a()));
					}
					pearls[currentX][currentY].a(true);
				}
			}
		}	
	}

	
	// fill the field with random colored pearls, a semaphore is set so that
	// no other process disturbs the filling
	public static void refillField (){
		synchronized(pearls){
			if (debug) Log.i(logTag,"calling refill field");
			
			// cleaning the pearl pool
			while (PearlPool.usedPearls.size() > 0){
				if (!PearlPool.pearls.contains(PearlPool.usedPearls.get(0))) 
					PearlPool.pearls.add(PearlPool.usedPearls.get(0)); 
				PearlPool.usedPearls.remove(0);
			}	
			for(int col = 0; col < 8; col++){
				for (int i = 0; i < 8; i++){
					if(pearls[col][i] != null){
						pearls[col][i].j();
						pearls[col][i].a(false);
						pearls[col][i].b(true);
						// Field pearls are hidden, parked at -100,-100 and returned to the pool
						// without duplicates, and their cells are nulled, so the field is empty
						// before refilling.
						pearls[col][i].a_(-100.0f, -100.0f);
						if (!PearlPool.pearls.contains(pearls[col][i])) 
							PearlPool.pearls.add(pearls[col][i]); 
						clearCell(pearls[col][i]);
					}
				}
			}
			
			// turn off all specials
			for(int j = 0; j < PearlPool.pearls.size(); j++) 
        		if (PearlPool.pearls.get(j).hasSpecial) PearlPool.pearls.get(j).detachSpecial();
			// Three random pool pearls get specials; the same position can be drawn more than
			// once.
			for(int k = 0; k < 3; k++){
				int pos = random.nextInt(PearlPool.pearls.size());
				PearlPool.pearls.get(pos).attachSpecial();
			}
			for(int col = 0; col < 8; col++){
				for(int row = 0; row < 8; row++){
					if (debug) Log.i(logTag, "adding new pearl to column = " + Integer.toString(col) + " pearlpool size= " + Integer.toString(PearlPool.pearls.size()) );
					// in case game level <= number of preset layouts the preset layout is loaded
					if (GameState.level <= levelLayouts.length){
						PearlSprite _pearl = PearlPool.takePearl(levelLayouts[GameState.level - 1][col][row]);
						_pearl.column = col;
						_pearl.row = row;
						pearls[col][row] = _pearl; 
					} else {
						// take a random pearl 
						int pos = random.nextInt(PearlPool.pearls.size()); 
						PearlSprite _pearl = PearlPool.pearls.get(pos);
						PearlPool.pearls.remove(pos);
						_pearl.column = col;
						_pearl.row = row;
						pearls[col][row] = _pearl;
					}
					// Each pearl's coordinates start eight cells (480 pixels) above its cell, e.g.
					// row 3 goes from y -300 to 180.
					pearls[col][row].b(false);
					pearls[col][row].j();
					// move there animation
					pearls[col][row].a(new l(0.5f, col * 60, col * 60, (row - 8) * 60, row * 60, org.anddev.andengine.f.a.a.a.a()));
					
					// moving sparkles with its pearl
					if(pearls[col][row].hasSpecial){
						a tmpSparkle = PearlPool.sparkles.get(pearls[col][row].specialIndex);
						tmpSparkle.j();
						tmpSparkle.a(new l(0.5f, col * 60, col * 60, (row - 8) * 60, row * 60, org.anddev.andengine.f.a.a.a.a()));
					}
					pearls[col][row].a(true);
				}	
			}
		}
	}
	
	// After removing matching pearls, other pearls which are free from bottom pearls are falling down
	// and the emptied top cells are filled with pearls from the pool
	public static void dropPearls(){
		
		synchronized(pearls){
			// Each column is scanned from the bottom (row 7) upwards. freeCount counts the empty
			// cells seen so far below, which is how far the current pearl falls. Example: rows 6
			// and 7 are empty, so the pearl at row 5 moves to row 7 and the one at row 4 to row 6.
			for (int i = 0; i < 8; i++){
				int freeCount = 0;
				for(int j = 7; j >= 0; j--){
					if (pearls[i][j] == null) {
						freeCount++;
					} else { 
						if(freeCount > 0){ 
							// moving this pearl down
							if(j + freeCount < 8){ 
								pearls[i][j].column = i;
								pearls[i][j].row = j + freeCount;
								// The source cell is not nulled. After the column is compacted, it
								// is overwritten either by a pearl falling from above or by the
								// refill of rows 0 to freeCount-1.
								pearls[i][j + freeCount] = pearls[i][j];
								// move there animation
								pearls[i][j].b(false);
								pearls[i][j].j();
								pearls[i][j].c(1f);
								pearls[i][j].a(new l(0.5f, i * 60, i * 60, j * 60, (j + freeCount) * 60, org.anddev.andengine.f.a.a.a.a()));
								if(pearls[i][j].hasSpecial) {
									
									if (debug) Log.i(logTag, "*1*special pearls pool position = " + Integer.toString(pearls[i][j].specialIndex));
									// special pearl is really there
									if (pearls[i][j].specialIndex < PearlPool.sparkles.size() && PearlPool.sparkles.size() > 0) {					
										a tmpSparkle = PearlPool.sparkles.get(pearls[i][j].specialIndex);
										tmpSparkle.j();
										tmpSparkle.c(1f);	
										tmpSparkle.a(new l(0.5f, i * 60, i * 60, j * 60, (j + freeCount) * 60, org.anddev.andengine.f.a.a.a.a()));
									
									}
								}
								pearls[i][j].a(true);
							}	
						}
					}
				}
				// freeCount is at most 8, so the upper check always holds. New pearls fill rows 0
				// to freeCount-1 and their coordinates start freeCount cells higher, e.g.
				// freeCount 2 and k 0 go from y -120 to 0.
				if (freeCount > 0 && freeCount <= 8){
					for(int k = 0; k < freeCount; k++){
						if (debug) Log.i(logTag, "adding new pearl to column = " + Integer.toString(i) + " pearlpool size= " + Integer.toString(PearlPool.pearls.size()) );
						// take a random pearl 
						
						int pos = random.nextInt(PearlPool.pearls.size());
						// The pool must not be empty here, since random.nextInt(0) throws
						// IllegalArgumentException.
						PearlSprite _pearl = PearlPool.pearls.get(pos);
						PearlPool.pearls.remove(pos);
						_pearl.column = i;
						_pearl.row = k;
						pearls[i][k] = _pearl;
						// Each pearl taken from the pool is replaced by the first used pearl,
						// keeping the pool size constant. usedPearls must hold at least one pearl
						// per refilled cell, or get(0) throws.
						_pearl = PearlPool.usedPearls.get(0);
						PearlPool.pearls.add(_pearl);
						PearlPool.usedPearls.remove(0);
						
						pearls[i][k].b(false);
						pearls[i][k].j();
						pearls[i][k].c(1f);
						pearls[i][k].a(new l(0.5f, i * 60, i * 60, (k - freeCount) * 60, k * 60, org.anddev.andengine.f.a.a.a.a()));
							// moving sparkles with its pearl
						if(pearls[i][k].hasSpecial) {	
							if (debug) Log.i(logTag, "***special pearls pool position = " + Integer.toString(pearls[i][k].specialIndex));
							// special pearl is really there
							if (pearls[i][k].specialIndex < PearlPool.sparkles.size() && PearlPool.sparkles.size() > 0){
								a tmpSparkle = PearlPool.sparkles.get(pearls[i][k].specialIndex);
								tmpSparkle.j();
								tmpSparkle.c(1f);	

								tmpSparkle.a(new l(0.5f, i * 60, i * 60, (k - freeCount) * 60, k * 60, org.anddev.andengine.f.a.a.a.a()));
							
							}
						}
						pearls[i][k].a(true);
						
					}
				}
			}
			// return the used pearls to the pool
			while (PearlPool.usedPearls.size() > 0) {
				PearlPool.pearls.add(PearlPool.usedPearls.get(0));
				PearlPool.usedPearls.remove(0);
			}
		}	
	}
	
	// frees the cell of the field that holds the given pearl
	static void clearCell(PearlSprite _pearl){
		synchronized(pearls){
			// A column or row outside 0 to 7 leaves the array untouched.
			if (_pearl.column >= 0 && _pearl.column < 8 && _pearl.row >= 0 && _pearl.row < 8) 
				pearls[_pearl.column][_pearl.row] = null;
		}	
	}
	
	
	// The main part of the game play is finding matches
	// in the field, after the pearl is moved there has to be a check done if the new arrangement
	// of pearls have some matches. If there are, they have to be removed and collapse done as it is
	// described in the dropPearls method
	
	// Every such procedure needs to recognize the identical pearls in the match group, for this
	// job the matchMarks array is used
	// In this algorithm after finding pearls of idential indexes every match is cancelled out and
	// identifiers in matchMarks written are with -1
	
	static void findMatches(PearlSprite _pearl, int newIndex) {
		synchronized(pearls) {
			int startX;
			int endX;
			searchQueue.clear();// in case if the loop broke during the previous run
			// first we store the index values into matchMarks so we can do comparisons
			// without messing with actual pearl indexes!
			for (int col = 0; col < 8; col++) {
				for (int row = 0; row < 8; row++) {
					// Every cell must hold a pearl, since getIndex is called on all 64. newIndex
					// must not be -1, because -1 marks visited cells.
					matchMarks[col][row] = pearls[col][row].getIndex();
				}
			}
			// if the pearl that just moved is not of the same index as we want to verify it does not make any
			// sense to check if there are groups
			if (matchMarks[_pearl.column][_pearl.row] == newIndex) {
				// Each queued pearl expands to its whole horizontal run, then queues same-index
				// pearls directly above and below that run. A pearl can be queued twice; once its
				// cell is -1 the check in the loop skips it.
				searchQueue.add(_pearl);
				while (searchQueue.size() > 0) {
					PearlSprite pearlToCheck = searchQueue.get(0);
					if (debug) Log.i(logTag, 
							"current queue size = " + Integer.toString(searchQueue.size()) +
							"  pearlX = " + Integer.toString(pearlToCheck.column) +
							"  pearlY = " + Integer.toString(pearlToCheck.row));
					searchQueue.remove(0);
				
					startX = pearlToCheck.column;
					
					if (matchMarks[pearlToCheck.column][pearlToCheck.row] == newIndex) {
						// Example: the index matches in columns 2 to 4 and the search starts at
						// column 3. startX steps to 1, finds a mismatch and steps back to 2, while
						// endX steps to 5 and back to 4. At column 0 or 7 the loop stops on the
						// edge cell and the following test decides whether to step back.
						while (startX > 0 && matchMarks[startX][pearlToCheck.row] == newIndex) 
							startX--;
						if (matchMarks[startX][pearlToCheck.row] != newIndex) 
							startX++;
						
						endX = pearlToCheck.column;
						while (endX < 7 && matchMarks[endX][pearlToCheck.row] == newIndex)
							endX++;
						if (matchMarks[endX][pearlToCheck.row] != newIndex) 
							endX--;
						
						// matchmarks are used to filter out unvisited pearls, but for potentional match
						// they are all marked with -1
						for (int col = startX; col <= endX; col++){ 
							matchMarks[col][pearlToCheck.row] = -1;
						}	
						// now for every pearl that belongs to the horizontal match, we need to check for vertical matches
						// if any are found new pearl is added to the searchQue.
						for (int col = startX; col <= endX; col++) {
							if (debug) Log.i(logTag, "*** finding pearls " + Integer.toString(col) + " " + Integer.toString(pearlToCheck.row));
							if (pearlToCheck.row > 0 && matchMarks[col][pearlToCheck.row - 1] == newIndex) {
								searchQueue.add(pearls[col][pearlToCheck.row - 1]);
							}
							if (pearlToCheck.row < 7 && matchMarks[col][pearlToCheck.row + 1] == newIndex) {
								searchQueue.add(pearls[col][pearlToCheck.row + 1]);
							}
						}
					}
				}	
				// collect the matched pearls and the bounds of the match
				maxCol = 0;
				minCol = 7;
				minRow = 7;
				maxRow = 0;
				for (int col = 0; col < 8; col++) {
					for (int row = 0; row < 8; row++) {
						if (matchMarks[col][row] == -1) {
							// matchedPearls is appended to and not cleared in this method, so
							// entries from earlier calls remain unless the list was cleared
							// before.
							matchedPearls.add(pearls[col][row]);
							if (col < minCol) minCol = col;
							if (col > maxCol) maxCol = col;
							if (row < minRow) minRow = row;
							if (row > maxRow) maxRow = row;
						}
					}
				}
			}
		}	
	}

	
	// returns the pearl at the given position or null
	public static PearlSprite getPearlAt(float xPos, float yPos){
			PearlSprite pearl = null;
		
			synchronized(PearlField.pearls){
				// 60 pixels per cell, so xPos 130 gives column 2; outside the 8x8 field null is
				// returned.
				xPos /= 60;
				yPos /= 60;
				if (debug) Log.i(logTag, 
						"getPearlAtPosition xPos=" + Integer.toString((int)xPos) +
						"  yPos=" + Integer.toString((int)yPos));
				if (((int)xPos) >= 0 && ((int)xPos) < 8 && ((int)yPos) >= 0 && ((int)yPos) < 8) {
					if (debug) Log.i(logTag, "returning pearl with color " + Integer.toString(pearls[(int)xPos][(int)yPos].getIndex()));
					pearl = pearls[(int)xPos][(int)yPos];
				} else {		
					if (debug) Log.i(logTag,"returning null, index out of bounds");
					pearl = null;
				}
			}
			
			return pearl;
	}
	
	public static void restoreField (){
		
		synchronized(pearls){
			PearlSprite _pearl = null;
			
			for (int ind = 0; ind < PearlPool.pearls.size(); ind++) {
				_pearl = PearlPool.pearls.get(ind);
				_pearl.j();
				if (_pearl.hasSpecial){
					PearlPool.sparkles.get(_pearl.specialIndex).j();
					_pearl.detachSpecial();
				}
				_pearl.i();
			}
				
			int[] fieldValues;
			int[] specialPearls;
			// GameFlags.infiniteMode is what selects the infinite-mode save slot here.
			fieldValues = GameSave.getFieldValues(GameFlags.infiniteMode);
			specialPearls = GameSave.getSpecialPearls(GameFlags.infiniteMode);
			
			if (debug) {
				// Reads three special slots; GameSave.save always writes exactly three.
				for (int k = 0; k < 3; k++){
					Log.i(logTag, "special field value = " + Integer.toString(specialPearls[k]));
				}
			}
			int special = 0;
			// Saved values are column-major, matching GameSave.save: i = col * 8 + row, so i 13 is
			// column 1, row 5. More than 64 values would index past the field.
			for (int i = 0; i < fieldValues.length; i++) {
				int col = i / 8;
				int row = i % 8;
				_pearl = PearlPool.takePearl(fieldValues[i]);
				_pearl.column = col;
				_pearl.row = row;
				pearls[col][row] = _pearl;
				// attaching specials
				if((special < specialPearls.length) && specialPearls[special] == i) {
					special ++;
					_pearl.attachSpecial();
				}	
				// move there animation
				_pearl.a(new l(0.5f, col * 60, col * 60, (row - 8) * 60, row * 60, org.anddev.andengine.f.a.a.a.a()));		
				// moving sparkles with its pearl
				if(_pearl.hasSpecial){
					a tmpSparkle = PearlPool.sparkles.get(_pearl.specialIndex);
					tmpSparkle.j();
					tmpSparkle.a(new l(0.5f, col * 60, col * 60, (row - 8) * 60, row * 60, org.anddev.andengine.f.a.a.a.a()));
				}
			}
			// adding some new specials to the pool
			for (int k = 0; k < 3; k++){
				int pos = random.nextInt(PearlPool.pearls.size());
				PearlPool.pearls.get(pos).attachSpecial();
			}
		}
	}
	
	// the stage of the game in array format
	private static final int[][][] levelLayouts = {{
		{1, 2, 2, 3, 3, 3, 3, 4},
		{1, 1, 2, 2, 3, 3, 4, 4},
		{3, 1, 4, 4, 5, 5, 4, 5},
		{3, 1, 4, 4, 2, 2, 5, 5},
		{3, 3, 3, 3, 5, 3, 5, 5},
		{2, 2, 2, 5, 5, 2, 1, 1},
		{2, 4, 4, 5, 1, 2, 1, 1},
		{4, 4, 4, 5, 1, 2, 1, 1}},
		{{1, 2, 2, 3, 4, 1, 2, 4},
		{4, 3, 1, 5, 2, 2, 5, 1},
		{1, 4, 4, 1, 1, 1, 2, 2},
		{1, 5, 4, 1, 5, 3, 2, 2},
		{3, 3, 2, 5, 2, 2, 5, 5},
		{5, 5, 1, 1, 5, 3, 3, 3},
		{5, 3, 2, 4, 1, 1, 2, 2},
		{1, 2, 2, 4, 5, 3, 5, 5}},
		{{5, 5, 4, 3, 1, 3, 3, 3},
		{3, 4, 2, 3, 5, 1, 1, 3},
		{5, 5, 5, 2, 5, 1, 2, 2},
		{3, 3, 3, 4, 4, 5, 2, 4},
		{4, 4, 3, 2, 2, 4, 1, 4},
		{4, 1, 1, 2, 2, 4, 3, 5},
		{1, 1, 1, 1, 5, 5, 3, 5},
		{1, 1, 1, 1, 5, 3, 3, 1}},
		{{1, 1, 2, 2, 5, 4, 2, 2},
		{1, 3, 1, 2, 3, 3, 4, 4},
		{3, 3, 4, 4, 5, 1, 2, 2},
		{5, 5, 2, 2, 5, 1, 2, 2},
		{4, 4, 1, 1, 1, 5, 3, 3},
		{4, 4, 5, 5, 3, 1, 3, 3},
		{1, 1, 2, 5, 2, 2, 2, 4},
		{1, 1, 2, 3, 2, 1, 4, 4}},
		{{3, 2, 2, 1, 1, 2, 3, 5},
		{5, 5, 4, 4, 2, 5, 3, 3},
		{1, 2, 4, 3, 5, 4, 4, 2},
		{1, 3, 1, 1, 1, 1, 1, 1},
		{5, 4, 1, 5, 4, 2, 3, 2},
		{3, 4, 4, 4, 2, 3, 2, 1},
		{3, 3, 1, 2, 3, 2, 1, 4},
		{5, 3, 1, 3, 2, 1, 4, 5}},
		{{5, 5, 4, 4, 4, 4, 2, 5},
		{3, 4, 1, 5, 1, 5, 4, 2},
		{3, 4, 3, 2, 2, 3, 4, 2},
		{5, 4, 3, 5, 1, 3, 4, 1},
		{5, 4, 2, 1, 5, 2, 4, 1},
		{2, 4, 4, 4, 4, 4, 4, 5},
		{2, 4, 5, 5, 5, 5, 4, 5},
		{1, 1, 3, 3, 3, 1, 1, 1}}
	};
	
}
