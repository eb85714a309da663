/*
 * Shows a list of image strings in a RecyclerView, with one item_gallery_menu row per string. Each
 * row's image view is filled through the context's image loader. The context is captured when a
 * holder is created and reused for every bind.
 */
package app.store.detail.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.R
import app.ui.util.getImageLoader
import java.util.ArrayList

class GalleryAdapter(private val images : ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is set only in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int =images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The id comes from the androidx.transition R import, not the app's R, and !! throws if
        // the row has no such view.
        val galleryImage = holder.itemView.findViewById<ImageView>(R.id.image)!!
        val catalogueImage = images[position]

        context.getImageLoader().load(catalogueImage).into(galleryImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return GalleryViewHolder(LayoutInflater.from(parent.context).inflate(com.belongi.citycenter.R.layout.item_gallery_menu,parent,false))
    }

    private class GalleryViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
}
