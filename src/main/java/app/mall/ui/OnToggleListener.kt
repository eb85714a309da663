/*
 * Reports a possibly null view together with its new visibility.
 */
package app.mall.ui

import android.view.View

interface OnToggleListener{
    fun onVisibilityChanged(view: View?, isVisible: Boolean)
}
