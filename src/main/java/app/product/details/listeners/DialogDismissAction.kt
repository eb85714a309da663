package app.product.details.listeners

import android.app.Dialog

/**
 * Dismisses the given [Dialog]; the [String] argument is not used.
 */
object DialogDismissAction : Function2<Dialog, String, Unit> {
  /**
   * Fits a two-argument callback shape; only the dialog is used.
   */
  override fun invoke(dialog: Dialog, type: String) {
    dialog.dismiss()
  }
}
