/*
 * Removes the given marker from the map of the location's floor when invoked; the Long argument is
 * not used.
 */
package app.indoor.map

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.view.IndoorMapViewImpl

class RemoveLocationMarkerAction(
        private val mapView: IndoorMapViewImpl,
        private val marker: JBitmapDrawable,
        private val location: IndoorLocation
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        with(mapView) {
            mapController.removeComponent(marker, getMapForFloor(location.floor))
        }
    }
}
