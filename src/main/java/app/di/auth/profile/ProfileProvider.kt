/*
 * Factory function that, on each call, constructs a fresh payment-methods view model, passing the
 * cards use case before the authentication manager.
 */
package app.di.auth.profile

import app.payment.viewmodel.PaymentMethodsViewModel
import app.rx.mapping2.CardsUseCase
import com.dranotix.authentication.AuthenticationManager

class ProfileProvider(val session: CardsUseCase, val authManager: AuthenticationManager) : () -> PaymentMethodsViewModel {
    override fun invoke(): PaymentMethodsViewModel {
        return PaymentMethodsViewModel(session, authManager)
    }
}
