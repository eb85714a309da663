// Stand-in for the messaging SDK's (Braze) location callback (served by no registry): records the
// fix the device gives the location manager.
package app.handlers;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationResultConsumer implements Consumer<Location> {
    private final bo.app.o_2 locationManager;

    public LocationResultConsumer(bo.app.o_2 locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void accept(Location location) {
        if (location != null) locationManager.a(new bo.app.n_2(location));
    }
}
