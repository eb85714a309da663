package app.util2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.belongi.citycenter.R
import com.dranotix.core.data.models.PmsErrors

/**
 * Shows a message dialog with a cancel button and, when onTryAgain is given, a "try again" button.
 */
fun showConfirmDialog(
    context: Context,
    title: String?,
    message: String,
    cancelText: String,
    onCancel: (DialogInterface, Int) -> Unit,
    onTryAgain: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(cancelText) { dialog, which -> onCancel(dialog, which) }
    if (onTryAgain != null) {
        builder.setPositiveButton(R.string.dialog_try_again) { _, _ -> onTryAgain() }
    }
    if (onDismiss != null) {
        builder.setOnDismissListener { onDismiss() }
    }
    builder.show()
}

/**
 * The message carried by the PMS error, if any.
 */
fun PmsErrors.getErrorMessageText(): String? = message
