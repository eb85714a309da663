/*
 * Shows countries as collapsible rows, each holding a nested list of its malls, with a plain
 * separator row after each country. Each CountryItem, when bound, builds a MallListAdapter that
 * shares this adapter's selected-mall provider and selection callback. A CountryItem's expanded
 * flag outlives rebinding, so a country opened by a tap or by the presenter stays open, and
 * tapping the header animates the mall list's height between 0 and its full content height.
 */
package app.mall.picker

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.AdapterItem
import app.core2.ItemAdapter
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.malls.Mall

class CountryListAdapter(
    context: Context,
    val selectedMallProvider: () -> Mall?,
    val onMallSelected: (mallId: String) -> Unit
) : ItemAdapter(context) {
    /**
     * A value of 0, which is the view type CountryItem reports, gets the country row layout; any
     * other value, including SeparatorItem's 2, gets the separator layout.
     */
    override fun getItemLayout(position: Int): Int {
        return when (position) {
            0 -> R.layout.item_mall_list_country
            else -> R.layout.item_seperator
        }
    }

    data class CountryItem(
        val flagUrl: String,
        val country: String,
        var expanded: Boolean,
        val malls: ArrayList<MallListAdapter.MallItem>
    ) : AdapterItem<CountryListAdapter> {
        var mallAdapter: MallListAdapter? = null

        override fun getViewType(): Int = 0

        override fun bind(context: Context, view: View, adapter: CountryListAdapter, position: Int) {
            view.findViewById<TextView>(R.id.textCountryName).text = country
            // The flag is set as text on a TextView; the presenter fills this field from the
            // country's flag emoji.
            view.findViewById<TextView>(R.id.imageCountry).text = flagUrl
            // A fresh mall adapter is made on every bind and replaces the one stored in
            // mallAdapter.
            mallAdapter = MallListAdapter(adapter.context, adapter.selectedMallProvider, adapter.onMallSelected)
            view.findViewById<RecyclerView>(R.id.recyclerMalls).adapter = mallAdapter
            view.findViewById<RecyclerView>(R.id.recyclerMalls).layoutManager = LinearLayoutManager(adapter.context)
            mallAdapter?.setItems(malls)


            // Binding sets the final size directly without animating: WRAP_CONTENT and 270 degrees
            // when open, 0 and 90 degrees when closed.
            if (expanded) {
                view.findViewById<RecyclerView>(R.id.recyclerMalls).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.findViewById<ImageView>(R.id.imageChevron).rotation = 270f
            } else {
                view.findViewById<RecyclerView>(R.id.recyclerMalls).layoutParams.height = 0
                view.findViewById<ImageView>(R.id.imageChevron).rotation = 90f
            }

            view.findViewById<FrameLayout>(R.id.layoutExpand).setOnClickListener {

                // The flag is flipped before the branch, so the branch acts on the new state.
                expanded = !expanded
                val recyclerMalls = view.findViewById<RecyclerView>(R.id.recyclerMalls)

                // Example: a list 320 px wide at height 0 is measured at exactly 320 px wide with
                // no height limit; if that yields 480 px, the height animates from 0 to 480.
                if (expanded) {
                    // Measure the full content height to animate towards it
                    recyclerMalls.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerMalls.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val startHeight = recyclerMalls.height
                    val endHeight = recyclerMalls.measuredHeight

                    ValueAnimator.ofInt(startHeight, endHeight).apply {
                        addUpdateListener(ItemHeightAnimator(view))
                        start()
                    }

                    view.findViewById<ImageView>(R.id.imageChevron).animate().rotation(270f).start()
                } else {
                    // Collapsing starts from whatever height the list has now, even partway
                    // through an animation, and runs down to 0.
                    val startHeight = recyclerMalls.height
                    val endHeight = 0

                    ValueAnimator.ofInt(startHeight, endHeight).apply {
                        addUpdateListener(ItemHeightAnimatorAlt(view))
                        start()
                    }

                    view.findViewById<ImageView>(R.id.imageChevron).animate().rotation(90f).start()
                }

            }
        }
    }

    /**
     * Has no bound data; its layout is static, so bind does nothing.
     */
    class SeparatorItem : AdapterItem<CountryListAdapter> {
        override fun getViewType(): Int = 2

        override fun bind(
            context: Context,
            view: View,
            adapter: CountryListAdapter,
            position: Int
        ) {
        }
    }
}
