/*
 * Handles a tap on a filter in the search list header. It toggles the tapped item and clears all
 * others, so at most one stays selected. It shows the share layout only while a loyalty filter is
 * selected and the shop-online row only while a shopping filter is selected. It then reports the
 * tapped filter to the header's listener, if one is set.
 */
package app.indoor.map

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.setVisibleOrGone
import com.belongi.citycenter.R
import com.landerel.maf.view.MafShareView
import com.landerel.maf.view.SearchListHeaderView
import com.landerel.maf.view.SearchListHeaderView.FilterType

class FilterSelectionAction(private val header: SearchListHeaderView) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {

        // Tapping the item that is already selected deselects it, which leaves no filter selected.
        header.filterDataSource.forEachIndexed { index, item ->
            if (index == position) {
                item.selected = item.selected.not()
            } else {
                item.selected = false
            }
        }

        if (FilterType.fromId(header.filterDataSource[position].itemId) == FilterType.LOYALTY) {
            header.view.findViewById<MafShareView?>(R.id.layoutMafShare)
                ?.setVisibleOrGone(header.filterDataSource[position].selected)
        } else {
            header.view.findViewById<MafShareView?>(R.id.layoutMafShare)?.setVisibleOrGone(false)
        }

        if (FilterType.fromId(header.filterDataSource[position].itemId) == FilterType.SHOPPING) {
            header.view.findViewById<ConstraintLayout?>(R.id.layoutFilterShopOnline)
                ?.setVisibleOrGone(header.filterDataSource[position].selected)
        } else {
            // Any non-shopping tap also unchecks the shop-online switch and reports shop-online as
            // disabled.
            header.view.findViewById<ConstraintLayout?>(R.id.layoutFilterShopOnline)
                ?.setVisibleOrGone(false)
            header.view.findViewById<SwitchCompat?>(R.id.switchShopOnline)?.isChecked = false
            header.listener?.shopOnlineEnabled(false)
        }

        // The listener gets the tapped type even when the tap only deselected it; the !! throws if
        // fromId finds no type for the id.
        header.listener?.filterSelected(FilterType.fromId(header.filterDataSource[position].itemId)!!)

    }
}
