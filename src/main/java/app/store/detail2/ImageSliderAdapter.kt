/*
 * Binds each slider entry to one image cell. The entry's video field goes to the app image loader,
 * which draws it into the cell's imageStore view. The cell also gets a click listener that carries
 * this adapter, the holder, the position and the entry.
 */
package app.store.detail2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getImageLoader
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.MediaImageSlider

class ImageSliderAdapter(var context: Context, private val images: ArrayList<MediaImageSlider>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = images[position]
        context.getImageLoader()
            .load(image.video)
            .into(holder.itemView.findViewById<ImageView>(R.id.imageStore))
        holder.itemView.setOnClickListener(HolderImageClickListener(this, holder, position, image))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context field is replaced with the parent's context on every create, so later image
        // loads in onBindViewHolder use that context.
        context = parent.context
        return SliderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_new_store_details_image_slider,
                parent,
                false
            )
        )
    }

    class SliderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
