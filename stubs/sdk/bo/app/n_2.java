// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a device location
// (b latitude, c longitude).
package bo.app;

import app.core.u1;

public class n_2 implements u1 {
    public final double b;
    public final double c;

    public n_2(android.location.Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public n_2(double latitude, double longitude) {
        this.b = latitude;
        this.c = longitude;
    }
}
