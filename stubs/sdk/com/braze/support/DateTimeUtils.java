// Stand-in for com.braze.support.DateTimeUtils (Braze Android SDK, not on Maven Central).
package com.braze.support;

public final class DateTimeUtils {
    public static final java.util.TimeZone UTC_TIME_ZONE = java.util.TimeZone.getTimeZone("UTC");

    private DateTimeUtils() {
    }

    public static long nowInSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
}
