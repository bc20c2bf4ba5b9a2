/*
 * Static score and level counters plus the HUD entities that show them. loadProgressTexture must
 * fill progressEdgeTexture before initHud builds the HUD, attachHud adds those entities to a
 * LimitedLayer, and startGame then loads or resets the counters and refreshes the labels. Each
 * removal goes through addPearls, which tracks same-kind combos, scores the move, starts the bonus
 * and combo animations and posts achievements. collectPearls reports when the cumulative target is
 * met, and nextLevel raises that target.
 */
package dorsavia.games.pearls;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.a;

/**
 * Game state object.
 * Keeps track of score, pearls, levels, hud components.
 */
public final class GameState {

	private static boolean debugLogging = false;
	private static String logTag = "ScoreHandler";
	
	/**
	 * Total across all levels. startGame zeroes it or reloads it, and addPearls adds each move's
	 * points.
	 */
	public static long score = 0;
	public static int level = 1;
	public static int bestChain = 0;
	private static int pointMultiplier;
	/**
	 * Points in the current level only. addPearls adds the same amount it adds to score, and
	 * nextLevel sets it to 0.
	 */
	public static long levelScore = 0;
	
	/**
	 * Cumulative target compared with pearlsCollected, which nextLevel doesn't reset. Levels 1 to
	 * 4 have targets 75, 157, 247 and 346.
	 */
	public static long pearlsToCollect = 75;	
	/**
	 * nextLevel overwrites this before using it, so the starting 75 never enters a target that
	 * nextLevel computes.
	 */
	public static long pearlsIncrement = 75;
	public static long previousTarget = 0;
	public static long pearlsCollected = 0;
	
	/**
	 * Kind index of the current combo chain. addPearls puts -2 back whenever the chain breaks.
	 */
	private static int lastPearlValue = -2;
	/**
	 * Consecutive removals of one kind with index below 5. addPearls sets it to 0 right after it
	 * reaches 5.
	 */
	private static int comboCount = 0;
	/**
	 * Float, so the point products in addPearls are computed in float and then truncated to long.
	 */
	private static float comboMultiplier = 1;
	
	static b scoreBackground;
	private static AlignedText scoreText;
	static d leftCap;
	static d rightCap;
	private static org.anddev.andengine.d.g.b levelLabel;
	private static a levelText;
	private static org.anddev.andengine.d.g.b bestLabel;
	private static a bestText;
	static a bonusText;
	static a comboText;
	private static int bonusX;
	private static Random random;
	
	static org.anddev.andengine.opengl.c.d.b rightCapTexture;
	/**
	 * Must be loaded by loadProgressTexture before initHud, which builds both caps from it.
	 */
	public static org.anddev.andengine.opengl.c.d.b progressEdgeTexture;
	
	static org.anddev.andengine.d.a.j animationListener;
	
	/**
	 * Creates every HUD entity but adds none to a layer; attachHud does that. startGame relies on
	 * the labels built here.
	 */
	public static void initHud(org.anddev.andengine.opengl.b.a font) {
	
		scoreBackground = new b(10, 485, 460, 50);
		leftCap = new d(5, 485, progressEdgeTexture);
		leftCap.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		rightCapTexture = progressEdgeTexture.n();
		rightCapTexture.h();
		
		rightCap = new d(470, 485, rightCapTexture);
		rightCap.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		scoreBackground.a(0f, 0f, 0f);
		scoreBackground.d(0.5f);
		leftCap.d(0.5f);
		rightCap.d(0.5f);
		
		levelLabel = new org.anddev.andengine.d.g.b(10, 570, font, "level: " );
		levelLabel.a(0, 1, 1);
		
		levelText = new a(levelLabel.a() + 15, 570, font, Integer.toString(level), 3);
		scoreText = new AlignedText(470, 490, font, "0", org.anddev.andengine.f.d.RIGHT, 20);
		bestLabel = new org.anddev.andengine.d.g.b(0, 0, font, "best: ");
		bestText = new a( 0, 0, font, Integer.toString(bestChain), 2);
		bestLabel.a(0, 1, 1);
		bestText.a_(480 - bestText.a() - 10 ,570);
		bestLabel.a_(480 - bestText.a() - bestLabel.a() - 15, 570 );
		
		bonusText = new a(0, 0, font, "", 18);
		bonusText.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		bonusText.a(false);
		
		animationListener = new HudItemListener();
		
		comboText = new a(0, 0, font, "", 13);
		comboText.a(0f, 0.239215686f, 0.8f);
		comboText.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		comboText.a(false);
		
		random = new Random();
	}

	public static void attachHud(LimitedLayer layer) {
		
		layer.b(scoreBackground);
		layer.b(leftCap);
		layer.b(rightCap);
		layer.b(levelLabel);
		layer.b(scoreText);
		layer.b(levelText);
		layer.b(bestText);
		layer.b(bestLabel);
		layer.b(bonusText);
		layer.b(comboText);
	}
	
	/**
	 * Resets the combo state either way. With resumeScore, each counter is read from GameSave with
	 * GameFlags.infiniteMode as the argument; otherwise the counters are zeroed and the first
	 * target is set to 75.
	 */
	public static void startGame(boolean resumeScore) {

		lastPearlValue = -2;
		comboCount = 0;
		
		if (resumeScore) {
			
			score = GameSave.getTotalScore(GameFlags.infiniteMode);
			previousTarget = GameSave.getPreviousGoal(GameFlags.infiniteMode); 
			pearlsToCollect = GameSave.getPearlsToCollect(GameFlags.infiniteMode);
			level = GameSave.getLevel(GameFlags.infiniteMode);
			pearlsCollected = GameSave.getPearlsCollected(GameFlags.infiniteMode);
			bestChain = GameSave.getBest(GameFlags.infiniteMode);  
			levelScore = GameSave.getLevelScore(GameFlags.infiniteMode);
			
			if(debugLogging) {
				String tag = logTag;
				String message = "resumeScore mBest="+Integer.toString(bestChain);
			}
			
		} else {
			
			score = 0;
			previousTarget = 0;
			pearlsToCollect = 75;
			level = 1;
			pearlsCollected = 0;
			bestChain = 0;
			levelScore = 0;
		}
			
		// Forced so the best label shows the loaded or zeroed value even when it isn't higher. A
		// restored best of 7 or more also re-posts its chain award.
		updateBest(bestChain, true);
		updateLevelText();
		// With zero pearls nothing is scored and no bonus shows, but score is written into
		// scoreText and the score awards are checked. The combo counters may still change from
		// PearlPool.usedPearls.
		addPearls(0, false);
			
	}
	
	/**
	 * Points are level x 10 x number x pointMultiplier x comboMultiplier. For example, level 3
	 * with 7 pearls (x3) on a third same-kind removal in a row (x2) gives 3 x 10 x 7 x 3 x 2 =
	 * 1260.
	 */
	public static void addPearls(int number, boolean special) {

		if (Settings.soundEnabled) {
			
			// 9 or more plays WHOA, 7 to 8 plays GOOD, 5 to 6 plays OK, and fewer plays nothing.
			// SPECIAL can play as well.
			if (number >= 9 )
				SoundManager.getInstance().playSound("WHOA");
			else if (number >= 7)
				SoundManager.getInstance().playSound("GOOD");
			else if (number >= 5)
				SoundManager.getInstance().playSound("OK");
			
		} 
		
		if(Settings.soundEnabled && special) 
			SoundManager.getInstance().playSound("SPECIAL");
		
		// Consecutive removals of the same pearl kind build up a combo
		if ((PearlPool.usedPearls != null) && (PearlPool.usedPearls.size() > 0)) {
			
			// Only the first used pearl's index counts. An index of 5 or more breaks the chain,
			// and a null or empty list leaves it unchanged.
			int number0 = PearlPool.usedPearls.get(0).getIndex();
			if (number0 < 5) 
				if (number0 == lastPearlValue) 
					comboCount++;
				else {
					lastPearlValue = number0;
					comboCount = 1;
				}
			else {
				lastPearlValue = -2;
				comboCount = 0;
			}
		}
			
		// 10 or more pearls gives 5, 7 to 9 gives 3 and 5 to 6 gives 2. Special then triples it,
		// so 10 special pearls give 15.
		pointMultiplier = 1;

		if (number >= 10) {
			
			pointMultiplier = 5;
			
		} else 
			
			if (number >= 7) {
			
				pointMultiplier = 3;
				
			} else 
				
				if (number >= 5) {
				
					pointMultiplier = 2;
		}
		
		if(special) {
			
			pointMultiplier *= 3;
		}
		
		// Because comboCount resets at 5, five same-kind removals in a row get 1, 1.5, 2, 2 and 3,
		// and a sixth starts again at 1.
		comboMultiplier = 1;
		
		if (comboCount >= 5) {
			
			comboMultiplier = 3;
			
		} else
				
				if (comboCount >= 3) {
					
					comboMultiplier = 2;
					
				} else 
					
					if (comboCount == 2) {
						
						comboMultiplier = 1.5f;
					}
			
		score += level * 10 * number * pointMultiplier * comboMultiplier;
	
		if (number > 0) {
			
			try {
			
				// Shows the same product that was added to score, cast to long.
				bonusText.a(Long.toString((long)(level * 10 * number * pointMultiplier * comboMultiplier)));
				bonusText.c(0.1f);
				// x is random from 0 to 399, and each colour component runs from 0 to 1 in steps
				// of 1/255.
				bonusX = random.nextInt(400);
				bonusText.a(random.nextInt(256)/255f, 
						random.nextInt(256)/255f, 
						random.nextInt(256)/255f);
				bonusText.a_(bonusX, 450);
				bonusText.a(true);
				GameManager.getInstance().getActivity().a(new BonusTextAnimation());
				
			} 
			catch (Exception e) {
				
				// Any exception while preparing or scheduling the bonus hides the label instead of
				// failing the move.
				bonusText.a(false);
			}
		}
		
		// A count of 2 shows COMBO!, 3 DOUBLE COMBO!, 4 SUPER COMBO! and 5 INSANE COMBO!. A count
		// below 2 shows nothing.
		if (comboCount >= 2) {
			
			try {
	
				comboText.c(0.01f);
	  			
				if (comboCount >= 5) {
					
					comboText.a("INSANE COMBO!");
					
				} else
		  			
		  			if (comboCount == 4) {
		  				
		  				comboText.a("SUPER COMBO!");
		  				
		  			} else
		  				
		  				if (comboCount == 3) {
		  					
		  					comboText.a("DOUBLE COMBO!");
		  					
		  				} else
		  					
		  					if (comboCount == 2) {
		  						
		  						comboText.a("COMBO!");
		  					}
	  	
				// HudItemListener's a(f, Object) reverses these b(false) and a(true) calls with
				// b(true) and a(false).
				comboText.b(false);
				comboText.a(true);
				comboText.a_((480-comboText.a())/2, 300);
				GameManager.getInstance().getActivity().a(new ComboTextAnimation());
				
			} 
			catch (Exception e) {
				
				comboText.a(false);
			}
		}
			
		// Reset after the multiplier and label are chosen, so the fifth removal still scores x3
		// and shows INSANE COMBO!.
		if (comboCount == 5)
			
			comboCount = 0;
		
		// comboMultiplier was fixed before the reset, so levelScore gets the same amount as score.
		levelScore += level * 10 * number * pointMultiplier * comboMultiplier;
		
		long n = score;
		scoreText.a(Long.toString(n));
		
		// The pearl count is compared, not the points, so bestChain holds the largest single
		// removal. The 7 to 13 tiers in updateBest fit that range.
		updateBest(number, false);
		
		// Only outside infinite mode, and only for the highest threshold reached, so that award is
		// posted again on every later call while score stays in its band. For example, 30000 posts
		// abalone, and below 5000 nothing is posted.
		if (!GameFlags.infiniteMode)
		
	  		if (score >= 5000000L) {
		  		
		  		AchievementPoster.postAchievement(
		  				"example.games.pearls.awards.unbelievable"); 
		  		
		  	} else
		  			
		  			if (score >= 1000000L) {
				  		
				  		AchievementPoster.postAchievement(
				  				"example.games.pearls.awards.insane");
			  	
				  	} else 
			  	
				  		if (score >= 500000L) {
				  		
				  			AchievementPoster.postAchievement(
				  					"example.games.pearls.awards.crazy");
				  		
				  		} else 
					  			
				  			if (score >= 200000L) {
		  		
				  				AchievementPoster.postAchievement(
				  						"example.games.pearls.awards.chestofblackpearls");
				  				
		  		} else 
		  			
		  			if (score >= 100000L) {
		  		
		  				AchievementPoster.postAchievement(
		  						"example.games.pearls.awards.blackpearl");  
		  		
		  		} else 
		  			
		  			if (score >= 50000L) {
		  		
		  				AchievementPoster.postAchievement("example.games.pearls.awards.akoya");   
		  		
		  		} else
		  			
		  			if (score >= 25000L) {
		  		
		  				AchievementPoster.postAchievement("example.games.pearls.awards.abalone");   
		  		
		  		} else 
		  			
		  			if (score >= 20000L) {
		  		
		  				AchievementPoster.postAchievement(
		  						"example.games.pearls.awards.quahog");
		  		
		  		} else 
		  				
		  			if (score >= 15000L) {
		  		
		  				AchievementPoster.postAchievement(
		  						"example.games.pearls.awards.conch");    
		  		
		  		} else 
		  			
		  			if (score >= 10000L) {
		  		
		  				AchievementPoster.postAchievement(
		  						"example.games.pearls.awards.melo");    
		  		
		  			} else 
		  					
		  				if (score >= 5000L) {
		  		
		  					AchievementPoster.postAchievement("example.games.pearls.awards.keshi");       
		  		}
	}
	
	/**
	 * Updates only when n exceeds bestChain or force is set, and posts only the highest tier
	 * reached.
	 */
	private static void updateBest(int n, boolean force) {
		
		// Tiers are 13 or more, 11 to 12, 9 to 10, and 7 to 8. A forced call below 7 only redraws
		// the labels.
		if (n > bestChain || force) {
		
			bestChain = n;
			bestText.a( Integer.toString(bestChain));
			bestText.a_(480 - bestText.a() - 10 ,570);
			bestLabel.a_(480 - bestText.a() - bestLabel.a() - 15, 570 );
			
			if (debugLogging) {
				String tag = logTag;
				String message = "mBest = "+Integer.toString(bestChain);
			}
			
			if (bestChain >= 13) {
				
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.chestofpearls");
				
			} else if (bestChain >= 11) {
				
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.necklace");
			
			} else 
				
				if (bestChain >= 9) {
					
					AchievementPoster.postAchievement(
							"example.games.pearls.awards.bracelet");  
				
				} else if (bestChain >= 7) {
					
					AchievementPoster.postAchievement(
							"example.games.pearls.awards.ring");
				} 
		}
	}

	/**
	 * Adds to the cumulative count and returns true once the target is reached; for example, 70
	 * collected plus 6 against a target of 75 gives true. It leaves calling nextLevel to the
	 * caller.
	 */
	public static boolean collectPearls(int number) {
		
		pearlsCollected += number;
		
		if (pearlsCollected >= pearlsToCollect)
			
			return true;

		return false;
	}
	
	private static void updateLevelText() {
			
		levelText.a( Integer.toString(level));
	}
	
	public static void loadProgressTexture(org.anddev.andengine.opengl.c.a.a.a_2 textureManager,
			PearlsActivity parent) {
		
		progressEdgeTexture = org.anddev.andengine.opengl.c.a.a.b.a(textureManager,
				parent, "gfx/progress/rect_edge.png", 0, 349);
	}
	
	/**
	 * The step starts at 82 and grows by a truncated 10% for each level past 2, so moving to
	 * levels 2, 3 and 4 adds 82, 90 and 99. pearlsCollected carries over.
	 */
	public static void nextLevel() {
			
		previousTarget = pearlsToCollect;
		pearlsIncrement = 82;
		levelScore = 0;
		level++;
		
		for (int i=2; i<level; i++) {
					
			// pearlsIncrement is a long, so each step truncates: 82 x 1.1 = 90.2 becomes 90.
			pearlsIncrement *= 1.1f;
		}
		
		pearlsToCollect += pearlsIncrement;
		
		if (debugLogging) {
			String tag = logTag;
			String message = "pearlsToCollect = "+Long.toString(pearlsToCollect);
		}
		
		if (debugLogging) {
			String tag = logTag;
			String message = "pearls collected = "+Long.toString(pearlsCollected);
		}
		
		updateLevelText();
			
		// Posted only when GameFlags.infiniteMode is set, and only at exact multiples of ten from
		// 20 to 200.
		if (GameFlags.infiniteMode) switch (level) {
		
			case 20: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon20");
				break;
				
			case 30: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon30");
				break;
		
			case 40: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon40");
				break;
		
			case 50: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon50");
				break;
		
			case 60: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon60");
				break;
			
			case 70: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon70");
				break;
		
			case 80: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon80");
				break;
		
			case 90: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon90");
				break;
			
			case 100: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon100");
				break;
			
			case 110: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon110");
				break;
		
			case 120: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon120");
				break;
		
			case 130: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon130");
				break;
			
			case 140: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon140");
				break;
			
			case 150: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon150");
				break;
			
			case 160: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon160");
				break;
			
			case 170: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon170");
				break;
		
			case 180: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon180");
				break;
		
			case 190: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon190");
				break;
			
			case 200: 
				AchievementPoster.postAchievement(
						"example.games.pearls.awards.marathon200");
				break;
			
			default: 
				break;
		  	}
		}
}
