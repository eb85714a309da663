/*
 * Ignores both callback arguments: hides the FloorButton's floor list, shows the selected-floor
 * image and text, then reports the button's expanded state to its expand listener.
 */
package app.indoor.map

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.view.FloorButton

class FloorLoadErrorHandler(private val button: FloorButton) : (Boolean?, Throwable?) -> Unit {
    override fun invoke(p1: Boolean?, p2: Throwable?) {
        with(button) {
            // Each lookup is null-safe, so a missing child view is skipped rather than failing.
            findViewById<RecyclerView>(R.id.recyclerFloors)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.imageSelectedFloor)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.textSelectedFloor)?.visibility = View.VISIBLE

            floorExpandListener?.invoke(isExpanded)
        }
    }
}
