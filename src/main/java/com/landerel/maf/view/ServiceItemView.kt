/*
 * Inflates a list button, then fills its logo and label from the attributes in the XML that
 * created the view.
 */
package com.landerel.maf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belongi.citycenter.R
import app.resources2.ResourceIdArrays

class ServiceItemView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var view: View


    init {
        view = LayoutInflater.from(context).inflate(
            R.layout.item_list_button,
            this,
            true
        )
        // The !! throws if the view is built without a context.
        val typedArray = context!!.theme.obtainStyledAttributes(
            attrs,
            ResourceIdArrays.SERVICE_ITEM_VIEW, 0, 0
        )

        // Index 0 is the drawable and index 1 is the text, following the order of the attribute
        // array. An attribute that is absent yields null.
        view.findViewById<ImageView>(R.id.imageServiceLogo).setImageDrawable(typedArray.getDrawable(0))
        view.findViewById<TextView>(R.id.textServiceName).text = typedArray.getText(1)
        // The TypedArray is returned to the pool once both values have been read.
        typedArray.recycle()
    }

}
