/*
 * Shows store categories as circled icons with titles, each cell a quarter of itemWidth wide, with
 * the selected one tinted gold and the rest white. The adapter holds no selection of its own: it
 * calls getSelectedItem on every bind. Each row's click listener is an AmenityClickListener built
 * from the item and this adapter. Callers fill the public items list, and the adapter does not
 * notify itself when it changes. context is taken from the parent in onCreateViewHolder, so
 * binding and tinting rely on a view having been created first.
 */
package app.map.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.bumptech.glide.Glide

class StoreListAdapter(
        private val itemWidth: Int,
        val onItemClicked: (StoreItem?) -> Unit,
        val getSelectedItem: () -> StoreItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so bind never
     * reads this before it is set.
     */
    private lateinit var context: Context
    val items = arrayListOf<StoreItem>()

    /**
     * Applies one color to the icon tint, its container's background tint and the title text, so
     * each bind fully overwrites what a recycled view showed.
     */
    private fun tintItem(v: View, @ColorRes color: Int) {
        val colorValue = ContextCompat.getColor(context, color)

        v.findViewById<ImageView>(R.id.imageCircledIcon)
                .imageTintList =
                ColorStateList.valueOf(
                        colorValue)

        v.findViewById<FrameLayout>(R.id.layoutImgContainer)
                .backgroundTintList =
                ColorStateList.valueOf(
                        colorValue)

        v.findViewById<TextView>(R.id.textCircledIconTitle)
                .setTextColor(colorValue)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemView = holder.itemView
        Glide.with(context).load(item.icon).into(
            itemView.findViewById<ImageView>(R.id.imageCircledIcon)
        )
        holder.itemView.findViewById<TextView>(R.id.textCircledIconTitle).text = item.title
        // StoreItem does not override equals, so this compares identity: the selected item must be
        // the same instance held in items.
        if (item == getSelectedItem()) {
            tintItem(holder.itemView, R.color.gold)
        } else {
            tintItem(holder.itemView, R.color.white)
        }
        holder.itemView.setOnClickListener(AmenityClickListener(item, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_circle_icon_title, parent, false)
        // Integer division: an itemWidth of 1000 gives 250 px per cell, and a remainder of up to 3
        // px is dropped.
        view.layoutParams = view.layoutParams.apply { width = itemWidth / 4 }
        return CircleIconViewHolder(view)
    }

    /**
     * A plain class, so equality between items is by reference.
     */
    class StoreItem(val icon: Int, val title: String, val code: Array<String>)
    class CircleIconViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
