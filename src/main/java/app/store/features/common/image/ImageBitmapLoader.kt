package app.store.features.common.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at the URL into the view as a bitmap. */
fun loadImageBitmap(imageView: ImageView, imageUrl: String) {
    Glide.with(imageView.context).asBitmap().load(imageUrl).into(imageView)
}
