package app.product.details.options

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

// Puts the selected colour's swatch to the left of the option name.
internal class CompoundDrawableTarget(private val holder: OptionAdapter.OptionViewHolder) :
    CustomTarget<Bitmap>(160 / 4, 160 / 4) {

    /**
     * The swatch is taken off the text, since its bitmap may be reused once cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        holder.binding.nameText.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
    }

    /**
     * The bitmap is requested at 40x40 pixels (160 / 4) and drawn at that intrinsic size, left of
     * the name.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        holder.binding.nameText.setCompoundDrawablesWithIntrinsicBounds(
            BitmapDrawable(holder.binding.nameText.resources, resource), null, null, null
        )
    }
}
