// Stand-in for the messaging SDK's (Braze) internal data-flush scheduler, copied under this short
// name: f is the session state, l_3 the events logged in this session, e the back-off after failed
// flushes, g the flush interval (ms). c() works the interval out again from the state and
// schedules the next flush; b(delay) schedules it; flushes counts the flushes that ran.
package app.core;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public class f0 {
    public f5 f = f5.NO_SESSION;
    public int l_3;
    public final b1 e = new b1();
    public long g = -1L;
    public int flushes;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flush = () -> flushes++;

    public void c() {
        // No session: no automatic flush; a session flushes every 10 s, sooner once events pile up.
        long interval = f == f5.OPEN_SESSION ? (l_3 >= 10 ? 1000L : 10_000L) : -1L;
        if (interval != g) {
            g = interval;
            b(g);
        }
    }

    public void b(long delayMillis) {
        handler.removeCallbacks(flush);
        if (delayMillis >= 0) {
            handler.postDelayed(flush, delayMillis);
        }
    }

    /** The log line written when a back-off ends. */
    public static final class f implements Function0<String> {
        public final f0 scheduler;

        public f(f0 scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public String invoke() {
            return "Back-off ended, flushing every " + scheduler.g + " ms again";
        }
    }
}
