/*
 * Renders a mixed list of title, deep-link and web-link rows in a RecyclerView. Each item's
 * itemType picks the view holder in onCreateViewHolder, and onBindViewHolder then casts the item
 * to the interface that holder expects, so an item's itemType and its interface must agree. Only
 * deep-link rows report clicks, through onMoreItemClicked.
 */
package i.a0.a.g.n.more

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.malls.FeatureFlag

/**
 * The adapter reads items directly on every count and bind, so later changes to the list show only
 * after the owner notifies the adapter; useProfileLayout swaps the row layout for both link types
 * but not for titles.
 */
class MoreAdapter(
    context: Context,
    val items: ArrayList<MoreItem<*>>,
    val useProfileLayout: Boolean,
    val onMoreItemClicked: (DeepLinkItem<*>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    /**
     * The type value comes from the item itself: 1 and 3 are link rows, and any other value,
     * including TitleItemImpl's 2, becomes a title row.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileViewHolder) {
            // This cast holds only if every item whose itemType is 1 implements DeepLinkItem;
            // otherwise it throws while binding.
            val item = items[position] as DeepLinkItem<*>
            holder.itemView.findViewById<TextView>(R.id.textServiceName)!!.text = item.text
            holder.itemView.context.getImageLoader().load(item.icon).into(
                holder.itemView.findViewById<ImageView>(R.id.imageServiceLogo)!!,
            )
            // The click hands back this exact item, so the callback can read its code and
            // deeplink.
            holder.itemView.setOnSafeClickListener { onMoreItemClicked.invoke(item) }

            // bottom line is not visible for last component - last component is the last deepLink item in the list
            holder.itemView.findViewById<View>(R.id.viewBottomLine)!!.visibility =
                if (position == items.indexOfLast { it is DeepLinkItem<*> }) View.GONE else View.VISIBLE
        } else if (holder is WebLinkViewHolder) {
            // This cast holds only if every item whose itemType is 3 implements WebLinkItem.
            val item = items[position] as WebLinkItem
            holder.itemView.findViewById<TextView>(R.id.textServiceName)!!.text = item.text

            holder.itemView.context.getImageLoader().load(item.icon).into(
                holder.itemView.findViewById<ImageView>(R.id.imageServiceLogo)!!,
            )

            // bottom line is not visible for last component (after the deeplink items)
            holder.itemView.findViewById<View>(R.id.viewBottomLine)!!.visibility =
                if (items.filter { it is WebLinkItem || it is DeepLinkItem<*> }.lastIndex == position - 1) View.GONE else View.VISIBLE
        } else if (holder is TitleViewHolder) {
            val item = items[position] as TitleItem
            holder.itemView.findViewById<TextView>(R.id.textTitle)!!.text = item.text
            // Centered titles use Gravity.CENTER and all others start-align.
            holder.itemView.findViewById<TextView>(R.id.textTitle)!!.gravity =
                if (item.isCentered) Gravity.CENTER else Gravity.START
        }
    }

    /**
     * Types 1 and 3 share a row layout chosen by useProfileLayout and differ only in holder class,
     * which onBindViewHolder uses to pick the cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(if (useProfileLayout) R.layout.item_more_profile else R.layout.item_more, parent, false)

            ProfileViewHolder(view)
        }
        3 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(if (useProfileLayout) R.layout.item_more_profile else R.layout.item_more, parent, false)

            WebLinkViewHolder(view)
        }
        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_more_title, parent, false)

            TitleViewHolder(view)
        }
    }

    class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class WebLinkViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface MoreItem<T> {
        val itemType: Int
        val text: String
    }

    /**
     * centered defaults to false, giving a start-aligned title; itemType 2 is not matched in
     * onCreateViewHolder, so it lands in the title branch.
     */
    class TitleItemImpl(override val text: String, val centered: Boolean = false) : TitleItem {
        override val isCentered: Boolean
            get() = centered

        override val itemType: Int
            get() = 2
    }

    interface TitleItem : MoreItem<String> {
        val isCentered: Boolean
    }

    /**
     * code is what MoreFragment's click handler compares to detect the contact entry.
     */
    interface DeepLinkItem<T> : MoreItem<T> {
        val icon: String
        val deeplink: String
        val code: String
    }

    interface WebLinkItem : MoreItem<FeatureFlag> {
        val icon: String
    }
}
