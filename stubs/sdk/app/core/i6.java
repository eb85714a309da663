// Stand-in for the messaging SDK's (Braze) internal "trigger dispatch" event: the trigger (a_4)
// and the action it starts (b).
package app.core;

public class i6 {
    public final q2 a_4;
    public final v2 b;

    public i6(q2 trigger, v2 action) {
        this.a_4 = trigger;
        this.b = action;
    }
}
