/*
 * Shows a list of image URLs in a RecyclerView, with one ImageBinding per item. The inflater and
 * context are captured when the adapter is attached to a RecyclerView. Both view holder creation
 * and the single-image centring depend on them. When the list holds exactly one entry, each
 * holder's start margin is set to place the item mid-screen.
 */
package stylist.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.binding.ViewBindingAdaptersKt.dpToPx
import app.stylist.databinding.ImageBinding

internal class StylistImagesAdapter(private val imagesList: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView. onCreateViewHolder throws if it runs before attachment.
     */
    private var inflater: LayoutInflater? = null
    private var context: Context? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return imagesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            ImageBinding.inflate(
                inflater!!,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ImageViewHolder) {
            // executePendingBindings applies the URL now rather than on the next frame.
            binding.setImageUrl(imagesList[adapterPosition])
            binding.executePendingBindings()
        }
    }

    inner class ImageViewHolder(internal val binding: ImageBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A single image is centred horizontally on the screen
            if (imagesList.size == 1) {
                val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 0
                val recyclerItemWidth = dpToPx(220, context)
                val padding = dpToPx(32, context)
                // Example: with a 1080 px screen, dpToPx(220) = 660 and dpToPx(32) = 96, so the
                // margin is (1080 - 660) / 2 - 96 = 114. Without a context the width is 0 and the
                // margin goes negative.
                params.marginStart = (((screenWidth - recyclerItemWidth) / 2) - padding).toInt()
                itemView.requestLayout()
            }
        }
    }
}
