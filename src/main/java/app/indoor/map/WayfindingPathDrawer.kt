/*
 * Draws the view's per-floor wayfinding path, if one exists, in the highlight color at stroke
 * width 1.4; ignores its argument and always returns true.
 */
package app.indoor.map

import com.zentario.jmapandroidsdk.styles.JStyle
import com.landerel.maf.view.IndoorMapViewImpl

class WayfindingPathDrawer(private val mapView: IndoorMapViewImpl) : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean {
        if (mapView.currentPathPerFloors != null) {
            with(mapView) {
                mapController.drawWayfindingPath(currentPathPerFloors!!, JStyle(highlightColor).apply { strokeWidth = 1.4f })
            }
        }

        return true
    }
}
