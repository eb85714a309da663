// Stand-in for one of the messaging SDK's (Braze) internal event types, copied under this short
// name: published when a session starts (a_4.b is the new session's id).
package app.core;

public class b5 {
    public final a a_4;

    public b5(c5 sessionId) {
        this.a_4 = new a(sessionId);
    }

    public static final class a {
        public final c5 b;

        a(c5 sessionId) {
            this.b = sessionId;
        }
    }
}
