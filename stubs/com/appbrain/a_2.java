/* Stand-in for the obfuscated AppBrain SDK main class (com.appbrain.a): init and the remote settings. */
package com.appbrain;

import android.content.Context;

public class a_2 {
    private static final RemoteSettings settings = new RemoteSettings();

    /**
     * Empty body: nothing is set up, unlike AppBrain's init.
     */
    public static void a(Context context) {
    }

    public static RemoteSettings a() {
        return settings;
    }
}
