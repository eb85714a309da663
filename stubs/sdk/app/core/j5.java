// Stand-in for the messaging SDK's (Braze) internal storage failure, published as an event.
package app.core;

public class j5 extends Exception {
    public j5(String message) {
        super(message);
    }
}
