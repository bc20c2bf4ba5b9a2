/* Stand-in for the Scoreloop UI SDK's manager (ScoreloopManagerSingleton.get()): keeps scores and achievements in memory. */
package com.scoreloop.client.android.ui;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.Score;

import java.util.HashMap;
import java.util.Map;

public class ScoreloopManager {
    private final Map<String, Achievement> achievements = new HashMap<>();
    private boolean achievementsLoaded;
    private OnScoreSubmitObserver observer;
    private Score lastScore;

    public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
        this.observer = observer;
    }

    public void showWelcomeBackToast(long delay) {
    }

    public void onGamePlayEnded(Score score, Boolean challenge) {
        // Only stores the score: nothing is sent and the observer is never called, unlike the
        // Scoreloop SDK.
        lastScore = score;
    }

    public Score getLastSubmittedScore() {
        return lastScore;
    }

    public void loadAchievements(Continuation<Boolean> continuation) {
        achievementsLoaded = true;
        continuation.withValue(true, null);
    }

    public boolean hasLoadedAchievements() {
        return achievementsLoaded;
    }

    // One object per id, made on first use; its award carries the same id.
    public Achievement getAchievement(String id) {
        return achievements.computeIfAbsent(id, Achievement::new);
    }

    public void achieveAward(String awardId, boolean showToast, boolean submitNow) {
        // showToast and submitNow are ignored.
        getAchievement(awardId).markAchieved();
    }
}
