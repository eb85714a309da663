/*
 * When invoked, shows on the map each active-venue amenity whose keywords contain any
 * PoiCategories category, drawn with the view's drawable options; no venue or amenities means
 * nothing is shown.
 */
package app.indoor.map

import com.landerel.maf.view.IndoorMapViewImpl

class AmenityHighlighter(private val mapView: IndoorMapViewImpl) : () -> Unit {
    override fun invoke() {
        with(mapView) {
            mapController.activeVenue?.amenities?.all?.filter { amenity ->
                PoiCategories.categories.any { amenity.keywords.contains(it) }
            }?.forEach { mapController.showAmenity(it, drawableOptions) }
        }
    }
}
