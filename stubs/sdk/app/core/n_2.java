// Stand-in for the messaging SDK's (Braze) internal location record, copied under this short name.
package app.core;

import android.location.Location;

public class n_2 {
    public final double latitude;
    public final double longitude;
    public final Double accuracy;

    public n_2(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.hasAccuracy() ? (double) location.getAccuracy() : null;
    }
}
