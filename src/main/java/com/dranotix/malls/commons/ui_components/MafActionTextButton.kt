/*
 * A MaterialButton that takes its default style from the theme's actionTextButtonStyle; the
 * one-argument constructor passes null attributes.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton

class MafActionTextButton(context: Context, attrs: AttributeSet?) :
    MaterialButton(context, attrs, R.attr.actionTextButtonStyle) {

    constructor(context: Context) : this(context, null)

}
