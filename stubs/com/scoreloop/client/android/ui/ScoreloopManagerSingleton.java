/* Stand-in for the Scoreloop UI SDK's ScoreloopManagerSingleton: no score server, init always succeeds. */
package com.scoreloop.client.android.ui;

import android.content.Context;

public class ScoreloopManagerSingleton {
    private static ScoreloopManager manager;

    public static void init(Context context, String secret) {
        // The secret is not checked.
        manager = new ScoreloopManager();
    }

    public static void destroy() {
        manager = null;
    }

    public static ScoreloopManager get() {
        return manager;
    }
}
