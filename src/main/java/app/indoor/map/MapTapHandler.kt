/*
 * Handles map taps: in mock-location mode the tap point becomes a simulated location, otherwise
 * taps on unit shapes reach the view interface as a single or multi-store click.
 */
package app.indoor.map

import android.graphics.PointF
import android.view.MotionEvent
import app.ui.util.toArrayList
import com.zentario.jmapandroidsdk.rendering_engine.MapView
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.view.IndoorMapViewImpl

class MapTapHandler(private val mapView: IndoorMapViewImpl) : MapView.OnTapListener {
    override fun onTap(e: MotionEvent, onClick: Any?) {
        with(mapView) {
            if (mockLocationMode) {
                val mapPoint = PointF(e.x, e.y)
                // Uses the tap's view coordinates as the point; the floor is the current map's
                // index among the venue's maps (-1 if not found), and the third argument is 5.
                viewInterface?.simulateToLocation(IndoorLocation(mapPoint, mapController.activeVenue.maps.all.indexOf(mapController.currentMap), 5))
            } else {
                viewInterface?.also {
                    if (it.shouldHandleMapClicks()) {
                        (onClick as? JShapeDrawable)?.also { drawable ->
                            if (drawable.className.lowercase() == "Units".lowercase() && drawable.allMetaData.containsKey("data-unit")) {
                                val idsMetaData = drawable.getMetaData("data-unit")
                                // Several ids mean the shape covers more than one store, so all go
                                // to the view with a forwarder for the chosen store; each id must
                                // be an Int or the cast throws.
                                if (idsMetaData.size > 1) {
                                    viewInterface?.onMultiStoreClicked(idsMetaData.map { it as Int }.toArrayList(), StoreClickForwarder(this))
                                } else {
                                    viewInterface?.onStoreClicked(drawable.getMetaData("data-unit").first() as Int)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
