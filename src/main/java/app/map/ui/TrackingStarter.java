/*
 * Runnable that starts tracking the user's position on the given map fragment, so that call can be
 * posted or scheduled.
 */
package app.map.ui;

import com.landerel.maf.screens.mapscreen.MapFragment;

public final class TrackingStarter implements Runnable {
    public final MapFragment mapFragment;

    public TrackingStarter(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        mapFragment.startTrackingUserPosition();
    }
}
