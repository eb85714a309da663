// Stand-in for com.google.firebase.crashlytics.internal.common.CommonUtils (Firebase Crashlytics SDK,
// not on Maven Central): only the root check the app calls, done the way the SDK does it (test-keys
// build tags on a non-emulator, a Superuser.apk, or an su binary on a non-emulator).
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public class CommonUtils {

    public static boolean isRooted(Context context) {
        boolean isEmulator = isEmulator(context);
        String buildTags = Build.TAGS;
        if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File file = new File("/system/xbin/su");
        return !isEmulator && file.exists();
    }

    public static boolean isEmulator(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT) || androidId == null;
    }
}
