/* Stand-in for the Scoreloop core SDK's Award (Achievement.getAward()). */
package com.scoreloop.client.android.core.model;

public class Award {
    private final String identifier;

    public Award(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
