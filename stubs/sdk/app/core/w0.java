// Stand-in for the messaging SDK's (Braze) internal central manager, copied under this short name:
// a is the app context, d the SDK manager (the request dispatcher, bo.app.p_2), g the
// triggered-action manager (d6), q whether the SDK is ready and r the ready event, f and e the
// user and device stores, c_4 the dispatch manager, i_4 the event storage, o_3 the SDK-metadata store;
// h the in-app message rate limiter, j the geofence manager, k the content-card settings, l the messenger the app's listeners hear; o() asks for a
// content card refresh, p() for a geofence refresh, q() applies a new server configuration (each
// counted); b is the location manager, m the SDK's settings, n the content-card store.
package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class w0 {
    public Context a;
    public final v1 d = new bo.app.p_2();
    public final AtomicBoolean q = new AtomicBoolean();
    public z5 r;
    public final UserStore f = new UserStore();
    public final UserStore e = new UserStore();
    public final f_2 c_4 = new f_2();
    public final z0 i_4 = new z0();
    public u4 o_3;
    public final r2 g = new d6();
    public final u2 h = new g6();
    public final d2 l = new x0();
    public final bo.app.l_2 j = new bo.app.l_2();
    public final t5 k = new t5();
    public bo.app.o_2 b;
    public app.braze.endpoint.configuration.AppConfigurationProvider m;
    public final t5 n = new t5();
    public int contentCardRefreshes;
    public int geofenceRefreshes;
    public int configsApplied;

    public void o() {
        contentCardRefreshes++;
    }

    public void p() {
        geofenceRefreshes++;
    }

    public void q() {
        configsApplied++;
    }
}
