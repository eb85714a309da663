/*
 * Stateless static helpers for string interleaving, a bounded call loop that follows redirects,
 * tagged Android logging, zoom-order checks and density conversions. All logging methods build
 * their tag through getTag, and retry logs through debug each time it follows a redirect.
 */
package app.transport;

import android.content.res.Resources;
import android.util.Log;

import app.util.MiscHelpersKt;

import i.n.a.a.i.d_2;

import java.net.URL;

public final class TransportUtils {
    /**
     * Alternates characters, starting with first, which must be as long as second or one longer:
     * "ace" and "bd" give "abcde", while "ab" and "abc" throw.
     */
    public static String interleave(String first, String second) {
        int lengthDifference = first.length() - second.length();
        if (lengthDifference < 0 || lengthDifference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        int i = 0;
        while (i < first.length()) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * Treats input as a d_2.a and each result as a d_2.b, and resends to the response's redirect
     * URL, keeping the request's b and c. With maxAttempts 3 and a redirect every time, the
     * counter drops to 2, then 1, then 0, so the third result is returned.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retry(int maxAttempts, TInput input,
            i.n.a.a.i.b<TInput, TResult, TException> function, i.n.a.a.j.s.a<TInput, TResult> strategy) throws TException {
        // With zero or negative attempts the function still runs once, and redirects are not
        // followed.
        if (maxAttempts < 1) {
            return function.a(input);
        }
        TResult result;
        do {
            result = function.a(input);
            d_2.a request = (d_2.a) input;
            d_2.b response = (d_2.b) result;
            URL redirectUrl = response.b;
            // A redirect URL in the response means the request is sent again to that URL
            if (redirectUrl != null) {
                debug("CctTransportBackend", "Following redirect to: %s", redirectUrl);
                input = (TInput) new d_2.a(response.b, request.b, request.c);
            } else {
                // A response with no redirect ends the loop and is returned as is.
                input = null;
            }
        } while (input != null && --maxAttempts >= 1);
        return result;
    }

    public static void debug(String tag, String message, Object arg) {
        Log.d(getTag(tag), String.format(message, arg));
    }

    public static void debug(String tag, String message, Object... args) {
        Log.d(getTag(tag), String.format(message, args));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(getTag(tag), message, throwable);
    }

    /**
     * The order is strict, so equal values also throw.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * For example, 10 dp at density 1.5 gives 15.5, and the added 0.5 makes a later cast to int
     * round to the nearest whole number.
     */
    public static float dpToPx(Resources resources, float value) {
        return (value * resources.getDisplayMetrics().density) + 0.5f;
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, and adds no rounding offset.
     */
    public static float spToPx(Resources resources, float value) {
        return value * resources.getDisplayMetrics().scaledDensity;
    }

    public static String getTag(String tag) {
        return MiscHelpersKt.concatPair("TransportRuntime.", tag);
    }

    public static void info(String tag, String message) {
        Log.i(getTag(tag), message);
    }
}
