// Stand-in for com.braze.push.NotificationTrampolineActivity (Braze Android SDK, not on Maven
// Central): the activity a push notification's tap passes through; it finishes at once.
package com.braze.push;

import android.app.Activity;
import android.os.Bundle;

public class NotificationTrampolineActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
