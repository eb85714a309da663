/*
 * Singleton function object that closes whichever dialog it is invoked with.
 */
package app.pricefilter

import android.app.Dialog

object DismissDialogAction : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
