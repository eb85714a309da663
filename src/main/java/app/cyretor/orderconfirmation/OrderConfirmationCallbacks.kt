/*
 * Callbacks an implementer provides to show or hide a loading state.
 */
package app.cyretor.orderconfirmation

interface OrderConfirmationCallbacks {

    fun hideLoading()

    fun showLoading()

}
