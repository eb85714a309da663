// Stand-in for the messaging SDK's (Braze) internal session, copied under this short name: its id
// (b) and when it ended (v(), in seconds).
package app.core;

public class a5 {
    public final Object b;
    public final long endSeconds;

    public a5(Object sessionId, long endSeconds) {
        this.b = sessionId;
        this.endSeconds = endSeconds;
    }

    public long v() {
        return endSeconds;
    }
}
