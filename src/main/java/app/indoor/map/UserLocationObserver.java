/*
 * Completable source that centres the map on the user. On subscribe, it reads position and
 * rotation from the user location singleton, applies a map transform built from them, and then
 * completes.
 */
package app.indoor.map;

import android.graphics.PointF;

import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;
import com.landerel.maf.view.IndoorMapViewImpl;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class UserLocationObserver implements CompletableSource {
    public final IndoorMapViewImpl indoorMapView;

    @Override
    public final void subscribe(CompletableObserver emitter) {
        // follow the user's position and heading
        this.indoorMapView.updateMapTransform(20.0F, -UserLocation.getInstance().getRotation(),
                new PointF(UserLocation.getInstance().getX(), UserLocation.getInstance().getY()));
        // Completion is signalled synchronously, straight after the transform call, inside
        // subscribe.
        emitter.onComplete();
    }

    public UserLocationObserver(IndoorMapViewImpl indoorMapView) {
        this.indoorMapView = indoorMapView;
    }
}
