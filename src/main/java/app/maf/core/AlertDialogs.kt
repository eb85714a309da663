package app.maf.core

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.core.binding.ViewBindingAdaptersKt

/**
 * Shows the single-button alert (AlertDialogFragment) over this activity; its button hands the dialog to the listener as
 * the positive button.
 */
fun FragmentActivity.showAlertDialog(title: String, message: String?, buttonText: String, listener: DialogInterface.OnClickListener) =
    ViewBindingAdaptersKt.`showAlertDialog$default`(supportFragmentManager, title, message, buttonText,
        { dialog: DialogInterface -> listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }, null, 0)
