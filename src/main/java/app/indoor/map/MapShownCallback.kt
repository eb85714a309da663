/*
 * Runs the one-time setup once the map is shown: marks the view ready, caches the venue's
 * destinations, shows labels and paths, prepares units, highlights amenities, wires the tap,
 * touch, pan, scale and rotate listeners and builds the navigation kit; the before-shown and error
 * callbacks do nothing.
 */
package app.indoor.map

import android.view.View
import com.belongi.citycenter.R
import com.zentario.jmapandroidsdk.jcontroller.JController
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable
import com.zentario.navigationkit.NavigationKit
import com.zentario.navigationkit.NavigationKitOptions
import com.landerel.maf.view.IndoorMapViewImpl

class MapShownCallback(private val mapView: IndoorMapViewImpl) : JController.OnMapShownCallback {
    override fun onMapShown() {
        with(mapView) {
            mapReady.accept(true)

            mapDestinationsSchema = mapController.activeVenue.destinations.all

            // These options make drawables scale with the map at 0.15; the same object is used for
            // the paths below and for the amenities drawn by AmenityHighlighter.
            drawableOptions.apply {
                setScaleWithMap(true)
                scale = 0.15.toFloat()
            }

            mapController.showAllTextMapLabels()

            mapController.showAllPathTypes(drawableOptions)

            mapController.applyDisplayModeToAllUnits()
            mapController.enableLayerInteractivity("Units")

            whenMapReady(AmenityHighlighter(this))

            mapController.setOnTapListener(MapTapHandler(this))
            // The touch detector view is optional; if it is absent, no touch listener is attached.
            findViewById<View>(R.id.viewTouchDetector)?.also { it.setOnTouchListener(TouchListener(this)) }
            mapController.setOnPanListener(IndoorMapPanListener(this))
            mapController.setOnScaleListener(ScaleListener(this))
            mapController.setOnRotateListener(RotateListener(this))

            val navigationKitOptions = NavigationKitOptions().apply {
                visualLimitLeft = 5
                visualLimitRight = 5
                visualRange = 30
                addVisualObstacles("obstacles")
            }
            // Built last from the fully configured controller, with an angle threshold of 30 set
            // right after.
            navigationKit = NavigationKit(mapController, navigationKitOptions)
            navigationKit.setAngleThreshold(30)
        }
    }

    override fun onBeforeMapShown(parsedMapDrawable: MapDrawable?) {
    }

    override fun onError(message: String) {
    }
}
