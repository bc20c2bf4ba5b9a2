/*
 * Keeps lifetime play statistics in static fields, saves and restores them through SettingsStore,
 * posts achievements as they grow, and shows them on a stats scene. loadStats fills the counters
 * and saveStats writes them back under matching keys. Between those two calls, recordPearls,
 * updateLongestChain and checkTimeAwards change the counters in memory only. The scene needs
 * loadTextures, then buildScene, then show, which copies the counters into the text objects and
 * hands a SceneSwitchTask to the activity. hide clears the visible flag and leaves through
 * MainMenuManager; HomeButton calls it on touch.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.a;
import org.anddev.andengine.opengl.c.f;

/**
 * Implements a scene that displays the following:
 * time played - H:M:S format
 * number of pearls collected:
 * - total
 * - by color
 * - special
 * longest chain
 */
final public class StatsScene  {

    /**
     * Each row is a pair: a label, and a shadow copy built two pixels to the right of and below
     * it. show gives both members of a pair the same text.
     */
    private static a timeLabel;
    private static a totalLabel;
    private static a whiteLabel;
    private static a cyanLabel;
    private static a greenLabel;
    private static a magentaLabel;
    private static a yellowLabel;
    private static a specialLabel;
    private static a longestChainLabel;
    private static a timeShadow;
    private static a totalShadow;
    private static a whiteShadow;
    private static a cyanShadow;
    private static a greenShadow;
    private static a magentaShadow;
    private static a yellowShadow;
    private static a specialShadow;
    private static a longestChainShadow;

    private static d homeButton;
    private static PearlsActivity activity;
    /**
     * Package-visible so that SceneSwitchTask can pass statsScene to it; only loadTextures sets
     * it.
     */
    static org.anddev.andengine.c.a_2 engine;

    /** Start and end of the current session in milliseconds */
    public static long sessionStart, sessionEnd;

    public static org.anddev.andengine.opengl.c.a.a.a_2 atlas;
    public static org.anddev.andengine.opengl.c.d.b backTexture;
    public static org.anddev.andengine.opengl.c.d.b homeTexture;

    /**
     * Built by buildScene and read by SceneSwitchTask when that task runs; it is null until
     * buildScene has been called.
     */
    public static org.anddev.andengine.d.d.b statsScene;
    public static org.anddev.andengine.d.d.b activeScene;

    /**
     * Lifetime play time in milliseconds; checkTimeAwards adds each session's sessionEnd minus
     * sessionStart to it.
     */
    private static long timePlayed;
    /**
     * Special pearls are counted apart: the total that show displays and recordPearls checks sums
     * only the five colour counters.
     */
    private static long specialPearls;
    private static long magentaPearls;
    private static long greenPearls;
    private static long yellowPearls;
    private static long whitePearls;
    private static long cyanPearls;
    /**
     * Only updateLongestChain ever raises it, and it is stored as an int where the other counters
     * are longs.
     */
    private static int longestChain;

    private static boolean debug = false;
    private static String logTag = "Stats";

    /**
     * Each key is used once in loadStats and once in saveStats, and both calls must name the same
     * entry or a saved value is never read back.
     */
    private static String timePlayedKey = "STATS_TIME_PLAYED";
    private static String longestChainKey = "STATS_LONGEST_CHAIN";
    private static String specialPearlsKey = "STATS_SPECIAL_PEARLS_COLLECTED";
    private static String magentaPearlsKey = "STATS_MAGENTA_PEARLS_COLLECTED";
    private static String greenPearlsKey = "STATS_GREEN_PEARLS_COLLECTED";
    private static String yellowPearlsKey = "STATS_YELLOW_PEARLS_COLLECTED";
    private static String whitePearlsKey = "STATS_WHITE_PEARLS_COLLECTED";
    private static String cyanPearlsKey = "STATS_CYAN_PEARLS_COLLECTED";

    /**
     * Set by show and cleared by hide; nothing in this class reads it.
     */
    public static boolean statsVisible=false;

    /**
     * Must run before buildScene, which uses backTexture and homeTexture, and before show, whose
     * SceneSwitchTask reads engine.
     */
    public static void loadTextures(PearlsActivity activityContext,org.anddev.andengine.c.a_2 engine) {

        /* Creates the scene texture */

        activity = activityContext;
        // The parameter has the same name as the field, so the class name is needed here; a bare
        // assignment would only set the parameter to itself.
        StatsScene.engine = engine;
        // One 512 by 1024 atlas holds all three images: the empty image and the back image both
        // start at the origin, and the home image starts at y 802.
        atlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 1024, f.i);

        org.anddev.andengine.opengl.c.a.a.b.a(atlas,activityContext,"gfx/empty/empty_512_1024.png",0,0);
        backTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, activityContext, "gfx/stats/back.png",0,0);
        homeTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, activityContext, "gfx/instructions/home.png",0,802);

    }

    /**
     * Every text object starts as "0", with the same font, LEFT alignment and 15 as its last
     * argument. It gets its real value only when show runs.
     */
    public static void buildScene(org.anddev.andengine.c.a.a_2 camera,org.anddev.andengine.opengl.b.a font) {

        statsScene = new org.anddev.andengine.d.d.b();

        statsScene.r();

        statsScene.a( new org.anddev.andengine.d.d.a.h(
            new d(0,0,backTexture)));

        // The time and total rows are built as AlignedText, while the other seven pairs are plain
        // a objects; all of them are kept in fields typed a.
        timeLabel = new AlignedText(110,30,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        // Labels get 1.0f, 1.0f, 0.0f and shadows get 0.0f, 0.0f, 0.0f in this three-float a call,
        // the same pattern on every row.
        timeLabel.a( 1.0f, 1.0f, 0.0f );
        timeShadow = new AlignedText(112,32,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        timeShadow.a( 0.0f, 0.0f, 0.0f );

        totalLabel = new AlignedText(110,100,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        totalLabel.a( 1.0f, 1.0f, 0.0f );
        totalShadow = new AlignedText(112,102,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        totalShadow.a( 0.0f, 0.0f, 0.0f );

        // The five colour rows step down 50 pixels each, from y 180 to y 380; the special row
        // follows at 480 and the longest chain row at 555.
        whiteLabel = new a(110,180,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        cyanLabel = new a(110,230,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        greenLabel = new a(110,280,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        magentaLabel = new a(110,330,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        yellowLabel = new a(110,380,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        
        whiteShadow = new a(112,182,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        cyanShadow = new a(112,232,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        greenShadow = new a(112,282,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        magentaShadow = new a(112,332,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        yellowShadow = new a(112,382,font,"0",org.anddev.andengine.f.d.LEFT,15 );

        whiteLabel.a( 1.0f, 1.0f, 0.0f );
        cyanLabel.a( 1.0f, 1.0f, 0.0f );
        greenLabel.a( 1.0f, 1.0f, 0.0f );
        magentaLabel.a( 1.0f, 1.0f, 0.0f );
        yellowLabel.a( 1.0f, 1.0f, 0.0f );

        whiteShadow.a(0.0f, 0.0f, 0.0f );
        cyanShadow.a(0.0f, 0.0f, 0.0f );
        greenShadow.a(0.0f, 0.0f, 0.0f );
        magentaShadow.a(0.0f, 0.0f, 0.0f );
        yellowShadow.a(0.0f, 0.0f, 0.0f );

        specialLabel = new a(110,480,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        specialLabel.a( 1.0f, 1.0f, 0.0f );
        specialShadow = new a(112,482,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        specialShadow.a( 0.0f, 0.0f, 0.0f );

        longestChainLabel = new a(110,555,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        longestChainLabel.a( 1.0f, 1.0f, 0.0f );
        longestChainShadow = new a(112,557,font,"0",org.anddev.andengine.f.d.LEFT,15 );
        longestChainShadow.a( 0.0f, 0.0f, 0.0f );

        // All nine shadows are passed to statsScene.b before any of the nine labels, and the home
        // button is passed after all of them.
        statsScene.b(timeShadow);
        statsScene.b(totalShadow);
        statsScene.b(whiteShadow);
        statsScene.b(cyanShadow);
        statsScene.b(greenShadow);
        statsScene.b(magentaShadow);
        statsScene.b(yellowShadow);
        statsScene.b(specialShadow);
        statsScene.b(longestChainShadow);

        statsScene.b(timeLabel);
        statsScene.b(totalLabel);
        statsScene.b(whiteLabel);
        statsScene.b(cyanLabel);
        statsScene.b(greenLabel);
        statsScene.b(magentaLabel);
        statsScene.b(yellowLabel);
        statsScene.b(specialLabel);
        statsScene.b(longestChainLabel);

        /* Add a button to allow the user to go from the stats to the main menu */
        homeButton=new HomeButton(homeTexture,camera);
        statsScene.b(homeButton);
        // The button is also passed to statsScene.a, cast to e; its overridden a(event, x, y) is
        // the method that calls hide.
        statsScene.a((e) homeButton);

    }

    /**
     * Cuts the time to whole seconds, splits it into hours, minutes and seconds, and pads any part
     * below 10 with one zero. Example: 3725000 ms is 3725 s; 3725 % 60 gives 5 s, 3725 % 3600
     * gives 125 and 125 / 60 gives 2 min, 3725 / 3600 gives 1 h, so the result is "01:02:05".
     * Hours have no cap, so 100 hours or more prints three or more digits.
     */
    private static String formatTime(long millis) {

        int seconds;
        int minutes;
        int hours;

        long rawTime;
        long remainder;

        rawTime = millis / 1000;
        remainder = rawTime % 60;
        seconds = (int)remainder;
        remainder = rawTime % 3600;
        // The int cast applies to remainder before the division; remainder is below 3600 here, so
        // the cast loses nothing.
        minutes = (int)remainder / 60;
        hours = (int) (rawTime / 3600);

        String hrs = Integer.toString(hours);
        String mins = Integer.toString(minutes);
        String secs = Integer.toString(seconds);
        if(hours < 10) hrs = "0" + hrs;
        if(minutes < 10) mins = "0" + mins;
        if(seconds < 10) secs = "0" + secs;

        String time_label = hrs + ":" + mins + ":" + secs;

        return time_label;
    }

    /**
     * Needs loadTextures and buildScene to have run. activityScene is only stored; hide() goes to
     * the main menu, not back to it.
     */
    public static void show(org.anddev.andengine.d.d.b activityScene) {

        activeScene = activityScene;

        statsVisible=true;

        if(Settings.soundEnabled) SoundManager.getInstance().playSound("BUTTON_PRESS");

        // Both members of each pair receive the same string, so a shadow always matches its label.
        timeLabel.a(formatTime(timePlayed));
        timeShadow.a(formatTime(timePlayed));

        // The total sums the five colour counters and leaves out specialPearls; for example, 10 of
        // each colour plus 3 special shows 50.
        totalLabel.a(Long.toString(magentaPearls+greenPearls+yellowPearls+whitePearls+cyanPearls));
        totalShadow.a(Long.toString(magentaPearls+greenPearls+yellowPearls+whitePearls+cyanPearls));

        whiteLabel.a(Long.toString(whitePearls));
        cyanLabel.a(Long.toString(cyanPearls));
        greenLabel.a(Long.toString(greenPearls));
        magentaLabel.a(Long.toString(magentaPearls));
        yellowLabel.a(Long.toString(yellowPearls));
        specialLabel.a(Long.toString(specialPearls));

        longestChainLabel.a(Integer.toString(longestChain));

        whiteShadow.a(Long.toString(whitePearls));
        cyanShadow.a(Long.toString(cyanPearls));
        greenShadow.a(Long.toString(greenPearls));
        magentaShadow.a(Long.toString(magentaPearls));
        yellowShadow.a(Long.toString(yellowPearls));
        specialShadow.a(Long.toString(specialPearls));

        longestChainShadow.a(Integer.toString(longestChain));

        // The scene does not switch here: the task handed to activity.a calls engine.a(statsScene)
        // when its run method is invoked.
        activity.a(new SceneSwitchTask());

    }

    /**
     * Always goes to the main menu through MainMenuManager, regardless of the scene kept in
     * activeScene.
     */
    public static void hide() {

        statsVisible=false;
        if(Settings.soundEnabled) SoundManager.getInstance().playSound("BUTTON_PRESS");
        MainMenuManager.returnToMainMenu();


    }

    /**
     * Overwrites every in-memory counter, so anything recorded since the last saveStats is lost if
     * this runs again before saving.
     */
    public static void loadStats() {

        // timePlayed and the pearl counters are read with getLong and longestChain with getInt,
        // matching the put calls in saveStats.
        timePlayed = SettingsStore.getLong(timePlayedKey);
        longestChain = SettingsStore.getInt(longestChainKey);
        specialPearls = SettingsStore.getLong(specialPearlsKey);
        magentaPearls = SettingsStore.getLong(magentaPearlsKey);
        greenPearls = SettingsStore.getLong(greenPearlsKey);
        yellowPearls = SettingsStore.getLong(yellowPearlsKey);
        whitePearls = SettingsStore.getLong(whitePearlsKey);
        cyanPearls = SettingsStore.getLong(cyanPearlsKey);

        if(debug) {
            String message = "read time = " + Long.toString(timePlayed);
        }

    }

    /**
     * Writes all eight values under the same keys that loadStats reads; a session's time is
     * included only after checkTimeAwards has added it.
     */
    public static void saveStats() {

        if(debug) Long.toString(timePlayed);
        SettingsStore.putLong(timePlayedKey,timePlayed);
        SettingsStore.putInt(longestChainKey,longestChain);
        SettingsStore.putLong(specialPearlsKey,specialPearls);
        SettingsStore.putLong(magentaPearlsKey,magentaPearls);
        SettingsStore.putLong(greenPearlsKey,greenPearls);
        SettingsStore.putLong(yellowPearlsKey,yellowPearls);
        SettingsStore.putLong(whitePearlsKey,whitePearls);
        SettingsStore.putLong(cyanPearlsKey,cyanPearls);

    }

    /**
     * Adds the current session span to timePlayed, then posts only the highest award whose
     * threshold timePlayed strictly exceeds. For example, 3000000 ms is above 2700000 ms (45
     * minutes) but not above 5400000 ms, so only the m45 key is posted; exactly 2700000 ms or less
     * posts nothing.
     */
    public static void checkTimeAwards() {

        // Each call adds sessionEnd minus sessionStart again, so calling this twice with the same
        // pair counts that span twice; the sum stays in memory until saveStats runs.
        timePlayed += (sessionEnd - sessionStart);

        // The thresholds double from 2700000 ms up to 172800000 ms, then rise by 86400000 ms up to
        // 432000000 ms, and end at 540000000 ms.
        if(timePlayed > 540000000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m9000");
        } else if (timePlayed > 432000000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m7200");
        } else if(timePlayed > 345600000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m5760");
        } else if(timePlayed > 259200000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m4320");
        } else if(timePlayed > 172800000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m2880");
        } else if(timePlayed > 86400000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m1440");
        } else if(timePlayed > 43200000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m720");
        } else if(timePlayed > 21600000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m360");
        } else if(timePlayed > 10800000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m180");
        } else if(timePlayed > 5400000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m90");
        } else if(timePlayed > 2700000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.m45");
        }

    }

    /**
     * Keeps the maximum: only a strictly larger value replaces longestChain, so 7 after 9 changes
     * nothing; the value stays in memory until saveStats runs.
     */
    public static void updateLongestChain(int newLongestChain) {
        if(newLongestChain > longestChain) longestChain=newLongestChain;
    }

    /**
     * pearlType 0 is special and 1 to 5 are the colours; any other type changes no counter but
     * still runs the total check without adding count. Each check posts only the highest threshold
     * reached, and posts it again on every later call.
     */
    public static void recordPearls(int pearlType,int count) {

        // count is added here before the switch adds it to a counter, so the check sees the total
        // after this batch; only a colour (1 to 5) adds to it, as only the colours make the total.
        long total = cyanPearls+greenPearls+magentaPearls+whitePearls+yellowPearls
                + (pearlType >= 1 && pearlType <= 5 ? count : 0);
        // For example, colour counters that sum to 990 plus a batch of 15 magenta give a total of
        // 1005, which reaches 1000 and posts p1000.
        if(total >= 100000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.p100000");
        } else if(total >= 20000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.p20000");
        } else if(total >= 5000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.p5000");
        } else if(total >= 1000L) {
            AchievementPoster.postAchievement("example.games.pearls.awards.p1000");
        }

        switch (pearlType) {

            //Special pearl
            case 0:
                // Special pearls use lower thresholds than the colours: 50, 200, 500 and 2000,
                // against 100, 300, 1000 and 5000.
                specialPearls += count;
                if(specialPearls >= 2000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.special2000");
                } else if (specialPearls >= 500L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.special500");
                } else if (specialPearls >= 200L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.special200");
                } else if (specialPearls >= 50L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.special50");
                }

                break;

            //Cyan pearl
            case 1:
                // The thresholds use >=, so a batch that passes several at once posts only the
                // highest: cyan at 950 plus 60 is 1010, which posts cyan1000 and skips cyan300 and
                // cyan100.
                cyanPearls += count;

                if(cyanPearls >= 5000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.cyan5000");
                } else if (cyanPearls >= 1000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.cyan1000");
                } else if (cyanPearls >= 300L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.cyan300");
                } else if (cyanPearls >= 100L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.cyan100");
                }

                break;

            //Green pearl
            case 2:
                // Same four thresholds and single-post rule as cyan.
                greenPearls += count;
                if(greenPearls >= 5000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.green5000");
                } else if (greenPearls >= 1000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.green1000");
                } else if (greenPearls >= 300L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.green300");
                } else if (greenPearls >= 100L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.green100");
                }


                break;

            //Magenta pearl
            case 3:
                magentaPearls += count;
                if(magentaPearls >= 5000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.magenta5000");
                } else if (magentaPearls >= 1000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.magenta1000");
                } else if (magentaPearls >= 300L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.magenta300");
                } else if (magentaPearls >= 100L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.magenta100");
                }

                break;

            //White pearl
            case 4:
                whitePearls += count;
                if(whitePearls >= 5000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.white5000");
                } else if (whitePearls >= 1000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.white1000");
                } else if (whitePearls >= 300L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.white300");
                } else if (whitePearls >= 100L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.white100");
                }

                break;

            //Yellow pearl
            case 5:
                // Same four thresholds as the other colours. The switch has no default case, so
                // types above 5 or below 0 pass through it without changing anything.
                yellowPearls += count;
                if(yellowPearls >= 5000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.yellow5000");
                } else if (yellowPearls >= 1000L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.yellow1000");
                } else if (yellowPearls >= 300L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.yellow300");
                } else if (yellowPearls >= 100L) {
                    AchievementPoster.postAchievement("example.games.pearls.awards.yellow100");
                }


                break;

        }

    }

}
