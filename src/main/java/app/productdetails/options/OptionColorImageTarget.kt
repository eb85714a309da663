/*
 * Receives a bitmap loaded by Glide for one option row and shows it as the left compound drawable
 * of that row's etType field, keeping the down-arrow on the right. When the load is cleared, the
 * image is dropped and only the arrow remains.
 */
package app.productdetails.options

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.belongi.citycenter.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The bitmap is requested at 40 by 40 pixels.
 */
class OptionColorImageTarget(
    val viewHolder: OptionsAdapter.OptionViewHolder
) : CustomTarget<Bitmap>(40, 40) {
    /**
     * Uses absolute left and right placement, while onLoadCleared and OptionsAdapter use relative
     * start and end placement.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        with(viewHolder.binding.etType) {
            setCompoundDrawablesWithIntrinsicBounds(
                BitmapDrawable(this.resources, resource),
                null,
                ResourcesCompat.getDrawable(
                    this.context.resources,
                    R.drawable.ic_arrow_down,
                    null
                ), null
            )
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        viewHolder.binding.etType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
    }
}
