/*
 * Handles the remove-card result locally: marks isRemoving so that back press returns a result,
 * drops creditPaymentMethod, empties the CREDIT card list and refreshes the fragment, with no
 * server call.
 */
package app.payment.viewmodel

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment

class RemoveCardResultListener(private val fragment: PaymentMethodsNewFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.apply {
            isRemoving.value = true
            creditPaymentMethod = null

        }
        fragment.viewModel.clearCardList()
        fragment.refreshPaymentMethods()
    }
}
