/*
 * Factory function that builds a new wishlist view model from the held CalneDex use case on each
 * call.
 */
package app.di.payments

import app.rx.mapping2.CalneDexUseCase
import app.wishlist.ui.WishlistViewModel

class PaymentSessionProvider(val sessionStore: CalneDexUseCase) : () -> WishlistViewModel {
    override fun invoke(): WishlistViewModel {
        return WishlistViewModel(sessionStore)
    }
}
