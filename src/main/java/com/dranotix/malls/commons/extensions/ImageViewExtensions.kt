package com.dranotix.malls.commons.extensions

import android.widget.ImageView
import app.core.binding.ViewBindingAdaptersKt

/**
 * Shows the image view and loads imageUrl into it when visible is true, otherwise hides it
 * (ViewBindingAdaptersKt.setImageUrlIfVisible).
 */
fun ImageView.setImageUrlIfVisible(visible: Boolean, imageUrl: String) =
        ViewBindingAdaptersKt.setImageUrlIfVisible(this, visible, imageUrl)
