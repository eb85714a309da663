/*
 * Material button that always takes its default style from the theme's
 * materialButtonOutlinedStyle; the one-argument constructor delegates with null attributes.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton

class MafSecondaryButton : MaterialButton {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.materialButtonOutlinedStyle
    )
}
