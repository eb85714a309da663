/*
 * Material button whose three-argument constructor replaces the passed defStyleAttr with the
 * theme's singleSelectionButtonStyle attribute, while the one- and two-argument constructors keep
 * the superclass defaults.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton

class MafSingleSelectionButton : MaterialButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        R.attr.singleSelectionButtonStyle
    )
}
