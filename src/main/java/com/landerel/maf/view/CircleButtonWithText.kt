/*
 * A compound LinearLayout that inflates an icon-and-title layout into itself and fills the image
 * and text from the attributes set in XML.
 */
package com.landerel.maf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources2.ResourceIdArrays
import com.belongi.citycenter.R

class CircleButtonWithText: LinearLayout {
  constructor(context: Context?, attributes: AttributeSet?) : super(context, attributes) {

    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.item_circle_icon_title, this, true)


    // The context is force-unwrapped, so a null context throws here. Index 0 gives the drawable
    // and index 1 the title, and the array is recycled only after both are read.
    context!!.theme.obtainStyledAttributes(attributes, ResourceIdArrays.ID_ARRAY_THREE, 0, 0).also { typedArray ->

      typedArray.let {
        findViewById<ImageView>(R.id.imageCircledIcon)?.setImageDrawable(it.getDrawable(0))
        findViewById<TextView>(R.id.textCircledIconTitle)?.text = it.getText(1)
        it.recycle()

      }

    }


  }


}
