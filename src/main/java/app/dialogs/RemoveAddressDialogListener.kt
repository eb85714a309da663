/*
 * Click callbacks for the two buttons of the remove-address dialog.
 */
package app.dialogs

interface RemoveAddressDialogListener {
    fun onPositiveClick()
    fun onNegativeClick()
}
