/*
 * Click callbacks for the positive and negative buttons of a dialog.
 */
package app.dialogs

interface DialogActionListener {

    fun onPositiveClick()

    fun onNegativeClick()

}
