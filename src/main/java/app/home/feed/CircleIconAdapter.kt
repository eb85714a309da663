/*
 * Shows circular icons with titles in cells sized from itemWidth, and hands each tap to
 * CircleIconClickListener with the adapter and the tapped item. Callers fill the public datasource
 * list, and nothing in this class calls a notify method after it changes.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getImageLoader
import com.belongi.citycenter.R

class CircleIconAdapter(
    private val itemWidth: Int,
    internal val onItemClicked: (CircleIcon) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val datasource: ArrayList<CircleIcon> = ArrayList()

    override fun getItemCount() = datasource.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = datasource[position]
        holder.itemView.context.getImageLoader()
            .load(item.icon)
            .into(holder.itemView.findViewById<ImageView>(R.id.imageCircledIcon))
        holder.itemView.findViewById<TextView>(R.id.textCircledIconTitle).text = item.title
        // A new listener is built on each bind so it captures this position's item.
        holder.itemView.setOnClickListener(CircleIconClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_circle_icon_title, parent, false)
        val layoutParams = view.layoutParams
        // Width is fixed when the holder is created, from the list size at that moment. With more
        // than four icons a cell takes itemWidth/4.4 (1080/4.4 = 245 px, so four cells and part of
        // a fifth fit), otherwise itemWidth/4 (1080/4 = 270 px). Holders created earlier keep
        // their old width.
        if (datasource.size > 4) {
            layoutParams.width = (itemWidth / 4.4).toInt()
        } else {
            layoutParams.width = itemWidth / 4
        }
        view.layoutParams = layoutParams
        return CircleIconViewHolder(view)
    }

    interface CircleIcon {

        val icon: String

        val title: String

        val code: String

        val deeplink: String

    }

    class CircleIconViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
