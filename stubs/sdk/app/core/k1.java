// Stand-in for the messaging SDK's (Braze) internal "geofences received" event: a_4 is the list
// the server sent.
package app.core;

import com.braze.models.BrazeGeofence;

import java.util.List;

public class k1 {
    public final List<BrazeGeofence> a_4;

    public k1(List<BrazeGeofence> geofences) {
        this.a_4 = geofences;
    }
}
