// Stand-in for the messaging SDK's (Braze) geofence request entry point, copied under this short
// name: b(context, force) asks for the geofences near the device (counted in requests).
package app.braze.endpoint;

import android.content.Context;

public final class p2 {
    public static int requests;

    private p2() {
    }

    public static synchronized void b(Context context, boolean force) {
        requests++;
    }
}
