/*
 * Callback for the single action button of an alert dialog.
 */
package app.dialog2

interface AlertDialogListener {
    fun onPositiveClick()
}
