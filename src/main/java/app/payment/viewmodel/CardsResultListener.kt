/*
 * Reloads the cards each time the fragment result arrives; the request key and bundle are not
 * read.
 */
package app.payment.viewmodel

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment

class CardsResultListener(private val fragment: PaymentMethodsNewFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.loadCards()
    }
}
