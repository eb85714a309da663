// Stand-in for com.adjust.sdk.AdjustInstance (Adjust Android SDK, not on Maven Central): tracks only
// whether the app is in the foreground; nothing is sent.
package com.adjust.sdk;

import android.util.Log;

public class AdjustInstance {
    private boolean enabled = true;
    private boolean resumed;

    public void onResume() {
        resumed = true;
        Log.d("Adjust", "onResume");
    }

    public void onPause() {
        resumed = false;
        Log.d("Adjust", "onPause");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isResumed() {
        return resumed;
    }
}
