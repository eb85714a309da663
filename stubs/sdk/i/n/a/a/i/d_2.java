package i.n.a.a.i;

import java.net.URL;

/**
 * Stand-in for the shrunk name of the event-transport back end whose request and response app.transport.TransportUtils.retry
 * casts to and reads; the served transport-backend-cct keeps those classes package-private. Holds only what retry reads
 * and builds.
 */
public final class d_2 {

    /** A request: the address it goes to and the body and key it carries. */
    public static final class a {
        public final URL a;
        public final Object b;
        public final Object c;

        public a(URL a, Object b, Object c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** A response: b is the address it redirects to, or null. */
    public static final class b {
        public URL b;
    }
}
