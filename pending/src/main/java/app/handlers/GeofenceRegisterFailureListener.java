package app.handlers;

import app.core.l1;

import com.google.android.gms.common.api.ApiException;
import i.g.r3.a0;
import i.n.a.c.t.e_2;

public final class GeofenceRegisterFailureListener implements e_2  {

    public static final GeofenceRegisterFailureListener INSTANCE;
    @Override
    public final void onFailure(final Exception ex) {
        final a0.a level = a0.a.W;
        // Only ApiException carries a status code. Any other exception is logged at E with the
        // exception attached.
        if (ex instanceof ApiException) {
            final int statusCode = ((ApiException)ex).a.b;
            // Code 0 logs at the default level. 1000, 1001, 1002 and any other code log at W, each
            // with its own message carrying the code.
            switch (statusCode) {
                case 0: {
                    a0.d(a0.a_4, l1.a_4, null, null, false, l1.s.b, 7);
                    break;
                }
                case 1000: {
                    a0.d(a0.a_4, l1.a_4, level, null, false, new l1.r(statusCode), 6);
                    break;
                }
                case 1001: {
                    a0.d(a0.a_4, l1.a_4, level, null, false, new l1.p(statusCode), 6);
                    break;
                }
                case 1002: {
                    a0.d(a0.a_4, l1.a_4, level, null, false, new l1.q(statusCode), 6);
                    break;
                }
                default: {
                    a0.d(a0.a_4, l1.a_4, level, null, false, new l1.t(statusCode), 6);
                    break;
                }
            }
        }
        else {
            a0.d(a0.a_4, l1.a_4, a0.a.E, ex, false, l1.u.b, 4);
        }
    }

    public GeofenceRegisterFailureListener() {
    }

    static {
        INSTANCE = new GeofenceRegisterFailureListener();
    }
}
