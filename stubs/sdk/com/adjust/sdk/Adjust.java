// Stand-in for com.adjust.sdk.Adjust (Adjust Android SDK, not on Maven Central): hands out the one
// AdjustInstance; nothing is tracked or sent.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustInstance defaultInstance;

    private Adjust() {
    }

    public static synchronized AdjustInstance getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new AdjustInstance();
        }
        return defaultInstance;
    }

    public static void onResume() {
        getDefaultInstance().onResume();
    }

    public static void onPause() {
        getDefaultInstance().onPause();
    }

    public static boolean isEnabled() {
        return getDefaultInstance().isEnabled();
    }
}
