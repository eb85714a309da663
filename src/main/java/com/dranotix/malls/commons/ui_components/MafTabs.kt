/*
 * TabLayout subclass whose three-argument constructor discards the given defStyleAttr and resolves
 * R.attr.tabStyle instead; the shorter constructors defer to TabLayout.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.ui.R
import com.google.android.material.tabs.TabLayout

class MafTabs : TabLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        R.attr.tabStyle
    )
}
