// Stand-in for OneTrust's OTLogger (OneTrust's consent SDK, not on Maven Central) with the member the first commit's
// app.util.MiscHelpersKt calls: a(level, tag, message) writes the message to the Android log.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    public static void a(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
