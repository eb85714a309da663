/*
 * Material button styled from the theme's textButtonStyle in both constructors; the one-argument
 * form delegates with null attributes.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton

class MafTextButton : MaterialButton {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.textButtonStyle
    )
}
