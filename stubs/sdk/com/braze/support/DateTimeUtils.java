// Stand-in for com.braze.support.DateTimeUtils (Braze Android SDK, not on Maven Central).
package com.braze.support;

public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static long nowInSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
}
