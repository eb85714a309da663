/*
 * Computes a path between the view's source and target waypoints and stores it as
 * currentPathPerFloors for drawing; ignores its argument and always returns true.
 */
package app.indoor.map

import com.landerel.maf.view.IndoorMapViewImpl

class WayfindingStarter(
        private val mapView: IndoorMapViewImpl,
        private val avoidStairs: Boolean
) : (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean {
        with(mapView) {
            // Both waypoints must be set, or the non-null assertions throw.
            currentPathPerFloors = mapController.wayfindBetweenWaypoints(
                    sourceWayPoint!!,
                    targetWayPoint!!,
                    if (avoidStairs) 0 else 100
            )
        }
        return true
    }
}
