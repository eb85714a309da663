/*
 * Forwards a chosen Floor to the button's floor change listener, doing nothing if none is set.
 */
package app.indoor.map

import com.zentario.jmapandroidsdk.components.Floor
import com.landerel.maf.view.FloorButton

class FloorSelectedHandler(private val button: FloorButton) : (Floor) -> Unit {
    override fun invoke(p1: Floor) = button.floorChangeListener?.invoke(p1) ?: Unit
}
