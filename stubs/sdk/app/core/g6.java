// Stand-in for the messaging SDK's (Braze) internal in-app message rate limiter, copied under this
// short name: b(action) says whether the action may show now (not within minSeconds of the last
// message shown); a(action, now) records that it showed.
package app.core;

public class g6 implements u2 {
    public long minSeconds = 30;
    public long lastShownSeconds = -1;

    public boolean b(v2 action) {
        return lastShownSeconds < 0 || System.currentTimeMillis() / 1000L - lastShownSeconds >= minSeconds;
    }

    public void a(v2 action, long nowSeconds) {
        lastShownSeconds = nowSeconds;
    }
}
