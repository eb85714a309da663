/*
 * Shows a description text capped at a line limit, with a button that switches between the capped
 * and full height. The constructor inflates the layout, applies the limit, styles the button and
 * posts a ReadMoreVisibilityRunnable onto the text view. onClick animates the text view's maxLines
 * between the stored limit and its current lineCount. It also flips the expanded flag, which
 * decides the button's next icon and label. Either text setter makes the button visible, and
 * setMaxLineOfText updates both the stored limit and the live view.
 */
package com.dranotix.malls.commons.ui_components

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.mall.ui.ReadMoreVisibilityRunnable
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton

class ReadMoreView : ConstraintLayout, View.OnClickListener {
    lateinit var readMoreButton: MaterialButton
    lateinit var descriptionTextView: TextView

    /**
     * Collapsed line limit that the collapse animation returns to. Change it through
     * setMaxLineOfText so this field and the text view stay in step.
     */
    @JvmField var maxLines: Int = 3
    private var animationDuration: Long = 200L
    /**
     * While true, the next click expands the text. It starts true, so the first click expands, and
     * each click after that flips it.
     */
    private var expanded = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_read_more, this)
        descriptionTextView = findViewById(R.id.textDescription)
        // Property initializers run before this constructor body, so the limit applied here is the
        // default of 3.
        descriptionTextView.maxLines = maxLines

        readMoreButton = findViewById(R.id.buttonReadMore)
        // Assigns the underline flag rather than OR-ing it in, so any other paint flags on the
        // button are cleared.
        readMoreButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        readMoreButton.setOnClickListener(this)
        resetReadMoreButton()

        // Queued on the text view, so the runnable runs on a later UI-thread pass after
        // construction has finished.
        descriptionTextView.post(ReadMoreVisibilityRunnable(this))
    }


    private fun resetReadMoreButton() {
        readMoreButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)
        readMoreButton.text = context.getString(R.string.view_read_more)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonReadMore -> {
                if (expanded) {
                    readMoreButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up)
                    readMoreButton.text = context.getString(R.string.view_read_less)
                    // ObjectAnimator calls setMaxLines through the "maxLines" property name,
                    // starting from the current value. For example, going from 3 to 8 lines over
                    // 200 ms reveals the extra lines step by step.
                    ObjectAnimator
                        .ofInt(descriptionTextView, "maxLines", descriptionTextView.lineCount)
                        .setDuration(animationDuration).start()
                } else {
                    resetReadMoreButton()
                    ObjectAnimator
                        .ofInt(descriptionTextView, "maxLines", maxLines)
                        .setDuration(animationDuration).start()
                }

                // Flipped after the animation starts, so the branch taken on the next click uses
                // the new state.
                expanded = !expanded
            }
        }
    }

    fun setDescriptionText(text: String) {
        descriptionTextView.text = text
        readMoreButton.visibility = View.VISIBLE
    }

    fun setMaxLineOfText(numOfLines: Int) {
        maxLines = numOfLines
        descriptionTextView.maxLines = numOfLines
    }

    fun setSpannedDescriptionText(builder: SpannableStringBuilder) {
        descriptionTextView.setText(builder, TextView.BufferType.SPANNABLE)
        readMoreButton.visibility = View.VISIBLE
    }
}
