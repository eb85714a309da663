package i.i.a;

import android.content.Context;

import java.util.Timer;

/**
 * Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown.
 * The SDK's session state: l the state, k the stored configuration, m the logger, n whether the SDK was called from
 * outside its entry class, j the pending time-out.
 */
public class n_2 {
    public static h_2 l;
    public static g_2 k;
    public static final Log m = new Log();
    public static boolean n;
    public static Timer j;

    /** The app id the SDK reports: the application's package name. */
    public static String e(Context context) {
        return context.getPackageName();
    }

    /** The names joined by commas. */
    public static String e(String[] names) {
        return String.join(",", names);
    }

    /** Marks the start of the device-data step in the log. */
    public static void h() {
        m.j("LASSO", "Device data step started");
    }

    /** A UI step of the continue flow (step 5: the challenge is being prepared); here it is only logged. */
    public static Runnable a(i.i.b.a.Service service, int step) {
        return () -> m.h("CardinalContinue", "UI step " + step, service.e.d);
    }

    /** The SDK's log; writes to android.util.Log when logging is on (a1.b). */
    public static class Log {
        boolean enabled;

        public void e(String code, String message, String transactionId) {
            if (enabled) {
                android.util.Log.e("Cardinal", code + " " + message + (transactionId == null ? "" : " [" + transactionId + "]"));
            }
        }

        public void h(String tag, String message, String transactionId) {
            if (enabled) {
                android.util.Log.i("Cardinal", tag + " " + message + (transactionId == null ? "" : " [" + transactionId + "]"));
            }
        }

        public void j(String tag, String message) {
            h(tag, message, null);
        }
    }
}
