/* Stand-in for the Scoreloop core SDK's Score: holds what the game submits. */
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
    private final Double value;
    private Integer level;
    private Integer mode;

    public Score(Double value, Map<String, Object> context) {
        // The context map is dropped, unlike Scoreloop's Score, which keeps it.
        this.value = value;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Double getValue() {
        return value;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getMode() {
        return mode;
    }
}
