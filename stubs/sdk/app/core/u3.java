// Stand-in for the messaging SDK's (Braze) internal user-state update, copied under this short
// name: whether it marks the SDK as ready (x()); a is the builder the central manager fills (c:
// whether the SDK is ready).
package app.core;

public class u3 {
    public final boolean ready;

    public u3(boolean ready) {
        this.ready = ready;
    }

    /** Whether this update marks the SDK as ready to send. */
    public boolean x() {
        return ready;
    }

    public static final class a {
        public Object a_4;
        public Object b;
        public Boolean c;
        public Object d;

        public a(Object first, Object second, Boolean ready, Object fourth, int defaultsMask) {
            this.a_4 = first;
            this.b = second;
            this.c = ready;
            this.d = fourth;
        }
    }
}
