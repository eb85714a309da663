/*
 * Formats a Date as a UTC ISO 8601 timestamp with second precision, using one shared static
 * SimpleDateFormat.
 */
package app.json2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

public final class Iso8601Formatter {
  public static final Iso8601Formatter instance = null;
  public static SimpleDateFormat formatIso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);

  public static final String format(Date date) {
    Intrinsics.checkNotNullParameter(date, "date");
    // The 'Z' in the pattern is literal text, so the zone must be UTC for it to hold; epoch zero
    // gives 1970-01-01T00:00:00Z.
    formatIso8601.setTimeZone(TimeZone.getTimeZone("UTC"));
    String format = formatIso8601.format(date);
    Intrinsics.checkNotNullExpressionValue(format, "formatIso8601.format(date)");
    return format;
  }
}
