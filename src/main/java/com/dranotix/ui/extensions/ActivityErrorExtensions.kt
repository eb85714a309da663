package com.dranotix.ui.extensions

import android.app.Activity
import android.app.AlertDialog
import androidx.annotation.StringRes
import com.belongi.citycenter.R

/** Shows the message in a dialog that OK closes. */
fun Activity.showError(@StringRes errorMessage: Int) {
    AlertDialog.Builder(this)
        .setMessage(errorMessage)
        .setPositiveButton(R.string.ok, null)
        .show()
}
