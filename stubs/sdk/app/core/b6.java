// Stand-in for the messaging SDK's (Braze) internal "content cards synced" event: a_4 is the
// trigger the sync raises.
package app.core;

public class b6 {
    public final q2 a_4;

    public b6(q2 trigger) {
        this.a_4 = trigger;
    }
}
