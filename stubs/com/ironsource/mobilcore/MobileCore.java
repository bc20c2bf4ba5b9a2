/* Stand-in for the MobileCore ad SDK entry point: init does nothing. */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
    public enum LOG_TYPE { PRODUCTION, DEBUG }

    /**
     * Empty body: no ad service is started, unlike the MobileCore SDK.
     */
    public static void init(Activity activity, String devHash, LOG_TYPE logType) {
    }
}
