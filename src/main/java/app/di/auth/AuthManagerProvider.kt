/*
 * Acts as a factory function: each call builds a new PaymentMethodsViewModel, imported as
 * PaymentViewModel, from the held authentication manager.
 */
package app.di.auth

import app.payment2.PaymentMethodsViewModel as PaymentViewModel
import com.dranotix.authentication.AuthenticationManager

class AuthManagerProvider(val authManager: AuthenticationManager) : () -> PaymentViewModel {
    override fun invoke(): PaymentViewModel {
        return PaymentViewModel(authManager)
    }
}
