/*
 * Relays map rotation changes to the indoor map view. Each new angle is stored on the view, and
 * then a debounced camera-moved notification is requested.
 */
package app.indoor.map;

import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.landerel.maf.view.IndoorMapViewImpl;

public final class RotateListener implements MapView.OnRotateListener {
    public final IndoorMapViewImpl indoorMapView;

    @Override
    public final void onRotateChanged(float rotation) {
        this.indoorMapView.setMapRotation(rotation);
        this.indoorMapView.notifyCameraMovedDebounced();
    }

    public RotateListener(IndoorMapViewImpl indoorMapView) {
        this.indoorMapView = indoorMapView;
    }
}
