/*
 * No-argument action that resets all shape styles through the given map view's controller.
 */
package app.indoor.map

import com.landerel.maf.view.IndoorMapViewImpl

class ResetShapeStylesAction(private val mapView: IndoorMapViewImpl) : () -> Unit {
    override fun invoke() {
        mapView.mapController.resetAllShapeStyles()
    }
}
