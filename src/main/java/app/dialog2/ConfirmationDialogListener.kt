/*
 * Button actions implemented by ConfirmationDialogFragment for its two buttons.
 */
package app.dialog2

interface ConfirmationDialogListener {
    fun onPositiveClick()
    fun onNegativeClick()
}
