package com.dranotix.core.extensions

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R

/**
 * Shows the back arrow on the toolbar and runs listener when it is tapped.
 */
fun Fragment.setToolbarNavigation(toolbar: Toolbar, listener: () -> Unit) {
    toolbar.setNavigationIcon(R.drawable.icon_back)
    toolbar.setNavigationOnClickListener { listener() }
}
