/*
 * Creates the map controller for a loaded venue, attaches it to the mapStage view and shows the
 * default map.
 */
package app.indoor.map

import com.belongi.citycenter.R
import com.zentario.jmapandroidsdk.components.ActiveVenue
import com.zentario.jmapandroidsdk.jcontroller.JController
import com.landerel.maf.view.IndoorMapViewImpl

class VenueLoadedHandler(private val mapView: IndoorMapViewImpl) : (ActiveVenue) -> Unit {
    override fun invoke(p1: ActiveVenue) {
        with(mapView) {
            // Must be assigned before showDefaultMap, because MapShownCallback reads mapController
            // from the view.
            mapController = JController(context, p1).apply {
                stage = findViewById(R.id.mapStage)
            }

            mapController.showDefaultMap(MapShownCallback(this@VenueLoadedHandler.mapView))
        }
    }
}
