// Stand-in for the messaging SDK's (Braze) internal flush back-off: d counts the failed flushes in
// a row; a(interval) is the extra delay after them, doubling per failure up to five minutes.
package app.core;

public class b1 {
    public int d;

    public int a(int intervalMillis) {
        if (d == 0) {
            return 0;
        }
        long extra = (long) Math.max(intervalMillis, 1000) << Math.min(d - 1, 8);
        return (int) Math.min(extra, 300_000L);
    }
}
