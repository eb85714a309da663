// Stand-in for com.braze.support.BrazeLogger (Braze Android SDK, not on Maven Central): the SDK's
// internal log, written to logcat under the source's class name.
package com.braze.support;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class BrazeLogger {
    public enum Priority { V, D, I, W, E }

    private BrazeLogger() {
    }

    public static void brazelog(Object source, Priority priority, Throwable throwable, Function0<String> message) {
        String tag = "Braze " + (source == null ? "" : source.getClass().getSimpleName());
        String text = message.invoke();
        switch (priority == null ? Priority.D : priority) {
            case V: Log.v(tag, text, throwable); break;
            case I: Log.i(tag, text, throwable); break;
            case W: Log.w(tag, text, throwable); break;
            case E: Log.e(tag, text, throwable); break;
            default: Log.d(tag, text, throwable);
        }
    }
}
