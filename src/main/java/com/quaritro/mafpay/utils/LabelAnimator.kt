/*
 * Hooks for showing or hiding a label, each called with the label view.
 */
package com.quaritro.mafpay.utils

import android.view.View

internal interface LabelAnimator {
    fun onDisplayLabel(label: View)
    fun onHideLabel(label: View)
}
