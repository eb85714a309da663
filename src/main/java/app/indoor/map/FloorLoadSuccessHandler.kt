/*
 * Ignores both callback arguments, shows the FloorButton's floor list, then passes the button's
 * expanded state to its expand listener, if set.
 */
package app.indoor.map

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.view.FloorButton

class FloorLoadSuccessHandler(private val button: FloorButton) : (Boolean?, Throwable?) -> Unit {
    override fun invoke(p1: Boolean?, p2: Throwable?) {
        with(button) {
            findViewById<RecyclerView>(R.id.recyclerFloors)?.visibility = View.VISIBLE
            floorExpandListener?.invoke(isExpanded)
        }
    }
}
