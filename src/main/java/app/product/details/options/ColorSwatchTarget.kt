package app.product.details.options

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

// Shows an out-of-stock colour swatch at 60% opacity.
internal class ColorSwatchTarget(private val holder: ColorOptionAdapter.ColorViewHolder) :
    CustomTarget<Drawable>() {

     /**
      * The swatch image is released here, so the image view shows the placeholder instead.
      */
     override fun onLoadCleared(placeholder: Drawable?) {
        holder.binding.colorImageView.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // 60% of full opacity: 255 * 0.6 = 153.0, truncated to an alpha of 153.
        resource.alpha = (255 * 0.6f).toInt()
        holder.binding.colorImageView.setImageDrawable(resource)
    }
}
