/*
 * Dialog callback that only dismisses the dialog it receives.
 */
package app.signup.listener

import android.app.Dialog

internal val DialogDismissAction = { dialog: Dialog ->
    dialog.dismiss()
}
