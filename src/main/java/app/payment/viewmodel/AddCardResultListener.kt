/*
 * Handles the add-card result by setting isRemoving, so that BackPressAction later navigates back
 * with a result, and by dropping creditPaymentMethod before the cards are reloaded.
 */
package app.payment.viewmodel

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment

class AddCardResultListener(private val fragment: PaymentMethodsNewFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestCode: String, bundle: Bundle) {
        this.fragment.viewModel.apply {
            isRemoving.value = true
            creditPaymentMethod = null
        }
        fragment.viewModel.loadCards()
    }
}
