/*
 * Two actions a confirmation screen can trigger: confirming the order, or going back.
 */
package app.ui.orderconfirm

interface OrderConfirmationCallbacks {
    fun onConfirm()
    fun navigateBack()
}
