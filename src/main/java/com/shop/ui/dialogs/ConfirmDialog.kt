package com.shop.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Shows a yes/no confirmation. onCancel runs when the dialog is cancelled (back or a tap outside),
 * not after a button.
 */
fun Activity.showConfirmDialog(
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveClick: DialogInterface.OnClickListener,
    onNegativeClick: DialogInterface.OnClickListener,
    onCancel: DialogInterface.OnDismissListener
) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(positiveButtonText, onPositiveClick)
        .setNegativeButton(negativeButtonText, onNegativeClick)
        .setOnCancelListener { onCancel.onDismiss(it) }
        .show()
}
