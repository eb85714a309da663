/*
 * A MaterialButton whose style comes from the materialButtonStyle attribute in
 * androidx.navigation.ui's R; the one-argument form passes null attributes.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.ui.R
import com.google.android.material.button.MaterialButton

class MafPrimaryButton : MaterialButton {

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.materialButtonStyle
    )

    constructor(context: Context) : this(context, null)
}
