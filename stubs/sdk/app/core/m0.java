// Stand-in for the messaging SDK's (Braze) internal dispatch message, copied under this short name:
// what to do (a_4) with an event (b), a session id (c) or a request (d).
package app.core;

public class m0 {
    public enum b { ADD_PENDING_BRAZE_EVENT, ADD_BRAZE_EVENT, FLUSH_PENDING_BRAZE_EVENTS, ADD_REQUEST }

    public final b a_4;
    public final r1 b;
    public final c5 c;
    public final w1 d;

    public m0(b kind, r1 event, c5 sessionId, w1 request) {
        this.a_4 = kind;
        this.b = event;
        this.c = sessionId;
        this.d = request;
    }
}
