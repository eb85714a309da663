/*
 * Function value that closes whatever dialog it receives.
 */
package app.product.details.listeners

import android.app.Dialog

val DismissDialogAction: (Dialog) -> Unit = {
    it.dismiss()
}
