// Stand-in for the messaging SDK's (Braze) internal logged event, copied under this short name:
// its type, its key (r()) and the session it was logged in (a(sessionId) sets it).
package app.core;

public class r1 implements AppEvent {
    public final String type;
    public final long timestamp;
    public Object sessionId;

    public r1(String type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    public void a(Object sessionId) {
        this.sessionId = sessionId;
    }

    public String r() {
        return type + "@" + timestamp;
    }
}
