/*
 * A tile with a title and an image, inflated from its layout in the constructor. Only an (context,
 * attrs) constructor exists, so the views are available once construction finishes.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belongi.citycenter.R

class ViewAllView : ConstraintLayout {
    private lateinit var titleTextView: TextView
    private lateinit var image: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The inflated children must include textTitle and imageViewAll, or the setters below fail
        // on the lateinit views.
        inflate(context, R.layout.layout_view_all, this)
        titleTextView = findViewById(R.id.textTitle)
        image = findViewById(R.id.imageViewAll)
    }

    fun setImage(@DrawableRes imageRes: Int) {
        image.setImageResource(imageRes)
    }

    fun setTitle(text: String) {
        titleTextView.text = text
    }
}
