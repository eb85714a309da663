/*
 * Relays map scale changes to the indoor map view. Each new scale is stored on the view, and then
 * a debounced camera-moved notification is requested.
 */
package app.indoor.map;

import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.landerel.maf.view.IndoorMapViewImpl;

public final class ScaleListener implements MapView.OnScaleListener {
    public final IndoorMapViewImpl indoorMapView;

    @Override
    public final void onScaleChanged(float scale) {
        this.indoorMapView.setMapScale(scale);
        this.indoorMapView.notifyCameraMovedDebounced();
    }

    public ScaleListener(IndoorMapViewImpl indoorMapView) {
        this.indoorMapView = indoorMapView;
    }
}
