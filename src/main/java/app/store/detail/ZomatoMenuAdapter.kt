/*
 * Inflates item_store_menu_thumbnail cells sized from the constructor's width and loads each
 * MenuThumbnail's imageUrl with Glide. items is a public list that callers replace or fill, and it
 * is read at count and bind time.
 */
package app.store.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.bumptech.glide.Glide

/**
 * Menu photo thumbnails of a restaurant. Each cell is a third of the row width; a tap reports the
 * photo's index to onItemClick.
 */
class ZomatoMenuAdapter(private val width: Int, val onItemClick: (Int?) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<MenuThumbnail>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store_menu_thumbnail, parent, false)
        // Integer division: a width of 1080 gives 360-pixel cells, and 1000 gives 333, leaving one
        // pixel spare. Only width is changed on the inflated params.
        view.layoutParams = view.layoutParams.apply { this.width = this@ZomatoMenuAdapter.width / 3 }
        return ThumbnailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val image = holder.itemView.findViewById<ImageView>(R.id.image)!!
        Glide.with(image).load(item.imageUrl).into(image)
        // Set on every bind so a recycled cell reports its current item, not the one it held
        // before.
        holder.itemView.setOnClickListener(MenuThumbnailClickListener(this, item))
    }

    class MenuThumbnail(val imageUrl: String?)

    private class ThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
