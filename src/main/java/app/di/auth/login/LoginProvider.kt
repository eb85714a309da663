/*
 * Factory function that, on each call, constructs a fresh pay-with-share view model from the held
 * authentication manager and cards use case, in that order.
 */
package app.di.auth.login

import app.payments.share.PayWithShareViewModel
import app.rx.mapping2.CardsUseCase
import com.dranotix.authentication.AuthenticationManager

class LoginProvider(val authManager: AuthenticationManager, val session: CardsUseCase) : () -> PayWithShareViewModel {
    override fun invoke(): PayWithShareViewModel {
        return PayWithShareViewModel(authManager, session)
    }
}
