package app.core.binding

import android.app.Dialog
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager

/**
 * The feature screens' confirmation dialog: an icon, a title and two buttons. Each callback gets
 * the dialog and dismisses it itself; without a callback the button just closes the dialog.
 */
fun showConfirmDialog(
    fragmentManager: FragmentManager, @DrawableRes icon: Int, title: String, positiveText: String,
    negativeText: String, onPositive: ((Dialog) -> Unit)?, onNegative: ((Dialog) -> Unit)?
) = ViewBindingAdaptersKt.`showConfirmationDialog$default`(
    fragmentManager, icon, title, positiveText, negativeText, onPositive, onNegative, null, 0
)

/** The same dialog where the second button only closes it. */
fun FragmentManager.showConfirmDialog(
    @DrawableRes icon: Int, title: String, positiveText: String, negativeText: String,
    onPositive: (Dialog) -> Unit
) = showConfirmDialog(this, icon, title, positiveText, negativeText, onPositive, null)

/** A message dialog with one button (the confirmation dialog, showing the message as its title). */
fun showInfoDialog(
    fragmentManager: FragmentManager, title: String, message: String, buttonText: String,
    onClick: (Dialog) -> Unit
) = showConfirmDialog(fragmentManager, com.belongi.citycenter.R.drawable.ic_alert, message, buttonText, "", onClick, null)

/** The general dialog of a DialogModel (optional icon, title, body, a read-only e-mail field and two buttons). */
fun FragmentManager.showDialogWithModel(
    @DrawableRes icon: Int?, title: String, body: String, editTextHint: String?, editTextValue: String?,
    positiveText: String, negativeText: String, onPositive: (Dialog) -> Unit, onNegative: (Dialog) -> Unit
) = app.dialog2.GeneralDialogFragment().also {
    it.arguments = android.os.Bundle().apply {
        putParcelable("KEY_DIALOG_MODEL", com.dranotix.malls.commons.ui_components.dialogs.DialogModel(
            title, icon, body, editTextHint, editTextValue, positiveText, negativeText))
    }
    it.positiveCallback = onPositive
    it.negativeCallback = onNegative
}.show(this, app.dialog2.GeneralDialogFragment.TAG)
