/*
 * Supplies the FloorButton's current floor, which may be null.
 */
package app.indoor.map

import com.landerel.maf.view.FloorButton

class SelectedFloorGetter(private val button: FloorButton) : () -> com.zentario.jmapandroidsdk.components.Floor? {
    override fun invoke() = button.currentFloor
}
