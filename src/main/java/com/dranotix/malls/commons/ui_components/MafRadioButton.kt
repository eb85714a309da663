/*
 * Material radio button whose three-argument constructor ignores the passed defStyleAttr and
 * always uses the theme's radioButtonStyle attribute; the other two constructors keep the
 * superclass defaults.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import com.belongi.citycenter.R
import com.google.android.material.radiobutton.MaterialRadioButton

class MafRadioButton : MaterialRadioButton {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        R.attr.radioButtonStyle
    )
}
