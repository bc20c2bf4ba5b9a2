/* Stand-in for the Facebook SDK client (sign-in is not rebuilt). */
package com.facebook.android;

import android.content.Intent;

public class Facebook {
    /**
     * Empty body: the result is dropped, unlike the Facebook SDK, which completes a pending
     * sign-in.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }
}
