/*
 * Renders mall rows inside an expanded country and marks the mall whose id matches the one from
 * selectedMallProvider. Tapping a row marks it at once and passes its id to onMallSelected.
 */
package app.mall.picker

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core2.AdapterItem
import app.core2.ItemAdapter
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.malls.Mall

class MallListAdapter(
    context: Context,
    val selectedMallProvider: () -> Mall?,
    val onMallSelected: (mallId: String) -> Unit
) : ItemAdapter(context) {
    /**
     * Only 1, the view type MallItem reports, has a layout; any other value returns -1.
     */
    override fun getItemLayout(position: Int): Int {
        return when (position) {
            1 -> R.layout.item_mall_list_mall
            else -> -1
        }
    }

    data class MallItem(val id: String, val name: String) : AdapterItem<MallListAdapter> {
        override fun getViewType(): Int = 1

        override fun bind(context: Context, view: View, adapter: MallListAdapter, position: Int) {
            view.findViewById<TextView>(R.id.textMallName).text = name
            // If the provider returns null, no row matches and every row gets the unselected look.
            if (adapter.selectedMallProvider()?.id == id) {
                view.findViewById<ImageView>(R.id.imageSelectedMall)
                    .setImageResource(R.drawable.icon_cross_circle)
                view.findViewById<TextView>(R.id.textMallName)
                    .setTextColor(view.context.resources.getColor(R.color.gold))
            } else {
                view.findViewById<ImageView>(R.id.imageSelectedMall)
                    .setImageResource(R.drawable.icon_circle_white)
                view.findViewById<TextView>(R.id.textMallName)
                    .setTextColor(view.context.resources.getColor(R.color.white))
            }

            // Only this row's icon changes here; other rows keep their look until bound again, and
            // the text color is left as it was.
            view.setOnClickListener {
                view.findViewById<ImageView>(R.id.imageSelectedMall)
                    .setImageResource(R.drawable.icon_cross_circle)
                adapter.onMallSelected(id)
            }
        }
    }
}
