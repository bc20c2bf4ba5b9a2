/* Stand-in for the Scoreloop UI SDK's entry screen: an empty activity. */
package com.scoreloop.client.android.ui;

import android.app.Activity;

public class EntryScreenActivity extends Activity {
}
