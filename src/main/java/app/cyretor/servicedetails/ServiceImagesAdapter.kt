/*
 * Shows a list of image URLs in a RecyclerView and sets each URL on an inflated image item
 * binding. The inflater and context are captured in onAttachedToRecyclerView, so the adapter must
 * be attached before any holder is created. When the list holds exactly one image, each holder
 * gets a start margin based on the screen width, which moves the lone image in from the edge.
 */
package app.cyretor.servicedetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.binding.ViewBindingAdaptersKt
import app.cyretor.binding.ItemServiceDetailsImageBinding

class ServiceImagesAdapter(private val imagesList: ArrayList<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater? = null
    private var context: Context? = null

    override fun getItemCount(): Int = imagesList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typedHolder = holder as ImageViewHolder
        val itemBinding = typedHolder.binding
        // Each row shows the URL at its bound position.
        itemBinding.imageUrl = imagesList[position]
        itemBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws if onAttachedToRecyclerView has not yet set the inflater.
        val itemBinding = ItemServiceDetailsImageBinding.inflate(inflater!!, parent, false)
        return ImageViewHolder(itemBinding)
    }

    /**
     * view holder for a service image
     * @property binding ItemServiceDetailsImageBinding
     */
    inner class ImageViewHolder(val binding: ItemServiceDetailsImageBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            // Example: on a 1080px-wide screen where 220dp is 660px and 32dp is 96px, the margin
            // is (1080 − 660) / 2 − 96 = 114px. Without a context the width counts as 0.
            if (imagesList.size == 1) {
                // a single image gets a start margin of half the free width less 32dp
                val widthPixels = context?.resources?.displayMetrics?.widthPixels ?: 0
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                        ((widthPixels - ViewBindingAdaptersKt.dpToPx(220, context)) / 2 - ViewBindingAdaptersKt.dpToPx(32, context)).toInt()
                itemView.requestLayout()
            }
        }
    }
}
