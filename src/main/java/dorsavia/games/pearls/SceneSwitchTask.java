/*
 * StatsScene.show hands this to activity.a; its run passes statsScene to engine.a.
 */
package dorsavia.games.pearls;

final class SceneSwitchTask implements Runnable {

    @Override
    public final void run() {
        StatsScene.engine.a(StatsScene.statsScene);

    }
}
