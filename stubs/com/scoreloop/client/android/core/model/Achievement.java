/* Stand-in for the Scoreloop core SDK's Achievement: an award id and an achieved flag. */
package com.scoreloop.client.android.core.model;

public class Achievement {
    private final Award award;
    private boolean achieved;

    public Achievement(String id) {
        award = new Award(id);
    }

    public boolean isAchieved() {
        return achieved;
    }

    public Award getAward() {
        return award;
    }

    // Called by the stand-in manager's achieveAward.
    public void markAchieved() {
        achieved = true;
    }
}
