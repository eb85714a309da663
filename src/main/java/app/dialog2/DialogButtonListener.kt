/*
 * Button actions that GeneralDialogFragment hands to its binding as actionListener.
 */
package app.dialog2

interface DialogButtonListener {
    fun onPositiveClick()
    fun onNegativeClick()
}
