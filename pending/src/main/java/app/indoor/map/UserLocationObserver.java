package app.indoor.map;

import android.graphics.PointF;

import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;
import com.landerel.maf.view.IndoorMapViewImpl;

import l.a.d_2;
import l.a.f_2;

/**
 * Zoom is fixed at 20 on every call, and the heading is negated so the map turns against the
 * user's rotation.
 */
public final class UserLocationObserver implements f_2 {
    public final IndoorMapViewImpl indoorMapView;

    @Override
    public final void b(d_2 emitter) {
        // follow the user's position and heading
        this.indoorMapView.moveCameraTo(20.0F, -UserLocation.getInstance().getRotation(),
                new PointF(UserLocation.getInstance().getX(), UserLocation.getInstance().getY()));
    }

    public UserLocationObserver(IndoorMapViewImpl indoorMapView) {
        this.indoorMapView = indoorMapView;
    }
}
