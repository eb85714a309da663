package com.quaritro.mafpay.utils

import android.view.View

/**
 * Shows and hides a field's label by its visibility.
 */
internal class CustomLabelAnimator : LabelAnimator {
    override fun onDisplayLabel(label: View) {
        label.visibility = View.VISIBLE
    }

    override fun onHideLabel(label: View) {
        label.visibility = View.INVISIBLE
    }
}
