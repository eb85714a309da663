/*
 * Shows a horizontal set of icon cells. Each cell loads its image from the item's iconId and shows
 * its title. Tapping a cell hides the soft keyboard and passes the item to onItemClicked. Items
 * come from the public items list, which callers fill. Every inflated cell gets a fixed width
 * taken from itemSize.
 */
package app.indoor.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getImageLoader
import app.ui.util.hideSoftKeyboard
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class IconCircleAdapter(private val itemSize: Int, private val onItemClicked: (IconItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list starts empty; callers add to it directly and must notify the adapter themselves.
     */
    val items: ArrayList<IconItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.context.getImageLoader().load(item.iconId)
            .into(holder.itemView.findViewById<ImageView>(R.id.imageCircledIcon))
        holder.itemView.findViewById<TextView>(R.id.textCircledIconTitle).text = item.title
        holder.itemView.setOnSafeClickListener {
            val view = holder.itemView
            view.context.hideSoftKeyboard(it)
            onItemClicked.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder { // create a new view
        return IconViewHolder(
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.item_circle_icon_title, parent, false).also {
                    val layoutParams = it.layoutParams
                    // The width is itemSize divided by 3.5 and truncated; for example, 700 gives
                    // 200, so about three and a half cells fit across itemSize.
                    layoutParams.width = (itemSize / 3.5).toInt()
                    it.layoutParams = layoutParams
                })
        )
    }

    class IconViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class IconItem(
        val iconId: String?,
        val title: String,
        val code: String,
        val deepLink: String?
    )
}
