/*
 * Failure callback that logs a failed geofence-removal task against l1.a_4. For an ApiException,
 * codes 0, 1000, 1001 and 1002 each map to their own message class, and any other code maps to
 * l1.g with the number attached. A non-ApiException is logged at error level together with the
 * exception itself.
 */
package app.handlers;

import app.core.l1;

import com.google.android.gms.common.api.ApiException;
import com.braze.support.BrazeLogger;
import com.google.android.gms.tasks.OnFailureListener;

public final class GeofenceRemoveFailureListener implements OnFailureListener  {

    public static final GeofenceRemoveFailureListener INSTANCE;
    @Override
    public final void onFailure(final Exception ex) {
        final BrazeLogger.Priority level = BrazeLogger.Priority.W;
        if (ex instanceof ApiException) {
            final int statusCode = ((ApiException)ex).getStatusCode();
            switch (statusCode) {
                // Code 0 is logged without a priority argument, while every nonzero code below
                // passes the warning level held in level.
                case 0: {
                    BrazeLogger.brazelog(l1.a_4, null, null, l1.f.b);
                    break;
                }
                case 1000: {
                    BrazeLogger.brazelog(l1.a_4, level, null, new l1.e(statusCode));
                    break;
                }
                case 1001: {
                    BrazeLogger.brazelog(l1.a_4, level, null, new l1.c(statusCode));
                    break;
                }
                case 1002: {
                    BrazeLogger.brazelog(l1.a_4, level, null, new l1.d(statusCode));
                    break;
                }
                // Unlisted status codes end up here, still at warning level, and the code is
                // passed to l1.g so that the log keeps the number.
                default: {
                    BrazeLogger.brazelog(l1.a_4, level, null, new l1.g(statusCode));
                    break;
                }
            }
        }
        else {
            BrazeLogger.brazelog(l1.a_4, BrazeLogger.Priority.E, ex, l1.h.b);
        }
    }

    public GeofenceRemoveFailureListener() {
    }

    static {
        INSTANCE = new GeofenceRemoveFailureListener();
    }
}
