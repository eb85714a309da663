/*
 * RxJava Action that fits the map to the first wayfinding path. It walks from the controller's map
 * view through the current map drawable to the layer named "Wayfind-Layer" and takes the bounds of
 * that layer's first wayfind drawable. It then pads those bounds and applies the transform the
 * view computes for the padded rectangle.
 */
package app.indoor.map;

import android.graphics.RectF;

import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JWayfindDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.landerel.maf.view.IndoorMapViewImpl;


public final class WayfindBoundsRunnable implements io.reactivex.functions.Action {
    public final IndoorMapViewImpl indoorMapView;

    @Override
    public final void run() {
        MapView mapView = this.indoorMapView.getMapController().getMapView();
        // This stays null unless every lookup below succeeds, so a missing view, drawable, layer,
        // array or element leaves the map untouched.
        RectF bounds = null;
        if (mapView != null) {
            MapDrawable currentMapDrawable = mapView.getCurrentMapDrawable();
            if (currentMapDrawable != null) {
                MapLayer mapLayer = currentMapDrawable.getMapLayer("Wayfind-Layer");
                if (mapLayer != null) {
                    JWayfindDrawable[] wayfindDrawables = mapLayer.getWayfindDrawables();
                    if (wayfindDrawables != null) {
                        JDrawable drawable;
                        // An empty array yields no drawable instead of an index error, and a null
                        // first element is caught by the check that follows.
                        if (wayfindDrawables.length == 0) {
                            drawable = null;
                        } else {
                            drawable = wayfindDrawables[0];
                        }
                        if (drawable != null) {
                            bounds = drawable.getBounds();
                        }
                    }
                }
            }
        }
        // fit the map to the first wayfind path's bounds plus padding
        if (bounds != null) {
            // Padding widens each side by 30 bounds units; for example, bounds (100,200,300,400)
            // become (70,170,330,430).
            float padding = 30;
            RectF paddedBounds = new RectF(bounds.left - padding, bounds.top - padding,
                    bounds.right + padding, bounds.bottom + padding);
            this.indoorMapView.getMapController().setMapTransform(this.indoorMapView.computeMapTransform(paddedBounds));
        }
    }

    public WayfindBoundsRunnable(IndoorMapViewImpl indoorMapView) {
        this.indoorMapView = indoorMapView;
    }
}
