// Stand-in for the messaging SDK's (Braze) internal "session closed" event: a_4 is the session.
package app.core;

public class d5 {
    public final a5 a_4;

    public d5(a5 session) {
        this.a_4 = session;
    }
}
