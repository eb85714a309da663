/*
 * A BottomNavigationView whose three-argument constructor ignores the defStyleAttr passed in.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.ui.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class MafBottomNavigationView : BottomNavigationView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * bottomNavigationStyle comes from androidx.navigation.ui's R; the other two constructors use
     * the superclass defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        R.attr.bottomNavigationStyle
    )

}
