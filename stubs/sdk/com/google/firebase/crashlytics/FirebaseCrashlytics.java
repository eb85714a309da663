// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics SDK, not on
// Maven Central). Nothing is sent anywhere: reports are only written to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recordException", throwable);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void setUserId(String identifier) {
        Log.d(TAG, "setUserId: " + identifier);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, "setCustomKey: " + key + "=" + value);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.d(TAG, "setCrashlyticsCollectionEnabled: " + enabled);
    }
}
