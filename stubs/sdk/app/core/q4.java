// Stand-in for the messaging SDK's (Braze) internal triggered-action settings: d is the priority.
package app.core;

public class q4 {
    public final int d;

    public q4(int priority) {
        this.d = priority;
    }
}
