/*
 * Button actions implemented by CancellationDialogFragment for its two buttons.
 */
package app.dialog2

interface CancellationDialogListener {
    fun onPositiveClick()
    fun onNegativeClick()
}
