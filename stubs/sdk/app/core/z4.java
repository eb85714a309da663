// Stand-in for the messaging SDK's (Braze) internal "event logged" event: a_4 is the logged event.
package app.core;

public class z4 {
    public final Object a_4;

    public z4(Object event) {
        this.a_4 = event;
    }
}
