package app.indoor.map;

import android.graphics.PointF;

import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.landerel.maf.view.IndoorMapViewImpl;

/**
 * Stores the new map center on pan and notifies the map view
 */
public final class IndoorMapPanListener implements MapView.OnPanListener {
    public final IndoorMapViewImpl owner;

    public IndoorMapPanListener(IndoorMapViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onPanChanged(PointF it) {
        // Assigned before the notify call, so anything that reads mapCenter there already sees the
        // new point.
        owner.setMapCenter(it);
        owner.notifyCameraMovedDebounced();
    }
}
