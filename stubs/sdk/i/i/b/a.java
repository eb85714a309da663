package i.i.b;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown.
 * The SDK's entry class: a() hands out the one instance, c is the service that keeps the session's listeners and state.
 */
public class a {
    private static a instance;
    public static boolean d;
    public static final Service c = new Service();

    public static synchronized a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** The session: listeners, the server JWT (d), the transaction (e), the configuration (f) and the activity/context used. */
    public static class Service {
        public i.i.b.f.a b;
        public i.i.b.f.b c;
        public String d;
        public final Transaction e = new Transaction();
        public i.i.b.e.b f = new i.i.b.e.b();
        public WeakReference<Context> g;
        public WeakReference<Activity> a_4;

        /** Ends a lookup: the lookup listener gets the action and the error. */
        public void g(i.i.b.e.a action, i.i.b.c.a error, Activity activity, String serverJwt) {
            if (c != null) {
                c.onValidated(activity, new i.i.b.e.c_2(action, error), serverJwt);
            }
        }

        /** Ends an init with an error: the init listener is told. */
        public void b(i.i.b.c.a error) {
            if (b != null) {
                b.onValidated(new i.i.b.e.c_2(i.i.b.e.a.ERROR, error), null);
            }
        }
    }

    /** The current transaction; d is its id as the logs carry it. */
    public static class Transaction {
        public String d = java.util.UUID.randomUUID().toString();
    }
}
