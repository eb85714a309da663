/*
 * Inflates a parking service button and fills its logo, name and description from XML attributes.
 * The values are read by index from a styled-attribute array, which is recycled afterwards.
 */
package com.landerel.maf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.belongi.citycenter.R
import app.resources2.ResourceIdArrays

class SmartParkingServiceItemView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var view: View

    init {
        view = LayoutInflater.from(context).inflate(
            R.layout.smart_parking_service_item_button,
            this,
            true
        )
        // The !! throws if no context is passed, because the theme is needed to resolve the
        // attributes.
        val typedArray = context!!.theme.obtainStyledAttributes(
            attrs,
            ResourceIdArrays.SMART_PARKING_SERVICE_ITEM_VIEW, 0, 0
        )

        // Indices 0, 1 and 2 are the logo drawable, the name and the description, in the order of
        // the attribute array. Attributes that are not set give null.
        view.findViewById<AppCompatImageView>(R.id.imageServiceLogo).setImageDrawable(typedArray.getDrawable(0))
        view.findViewById<AppCompatTextView>(R.id.textServiceName).text = typedArray.getText(1)
        view.findViewById<AppCompatTextView>(R.id.textServiceDescription).text = typedArray.getText(2)
        // The array is recycled only after the last read, since reading from it after recycling is
        // not allowed.
        typedArray.recycle()
    }

}
