/*
 * A FrameLayout that inflates the progress layout into itself. It only has the two-argument
 * constructor that XML inflation uses.
 */
package com.landerel.maf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belongi.citycenter.R

class LottieProgressView : FrameLayout {

  constructor(context: Context, attributes: AttributeSet?): super(context, attributes) {
    LayoutInflater.from(context).inflate(R.layout.view_progress, this, true)

  }
}
