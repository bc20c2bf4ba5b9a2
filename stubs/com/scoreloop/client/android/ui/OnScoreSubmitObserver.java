/* Stand-in for the Scoreloop UI SDK's score-submit callback. */
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
    void onScoreSubmit(int status, Exception error);
}
