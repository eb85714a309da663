// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): builds the event
// that marks the start of a session.
package bo.app;

import app.core.c5;
import app.core.r1;
import kotlin.jvm.functions.Function0;

public class j$a$a0 implements Function0<r1> {
    private final c5 sessionId;

    public j$a$a0(c5 sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public r1 invoke() {
        r1 event = new r1("session_start", System.currentTimeMillis());
        event.a(sessionId);
        return event;
    }
}
