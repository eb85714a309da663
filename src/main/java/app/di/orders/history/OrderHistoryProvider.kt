/*
 * Factory function that, on each call, builds a new product view model, passing the authentication
 * manager first and the CalneDex use case second, matching its own constructor order.
 */
package app.di.orders.history

import app.productdetails.options.ProductViewModel
import app.rx.mapping2.CalneDexUseCase
import com.dranotix.authentication.AuthenticationManager

class OrderHistoryProvider(val authManager: AuthenticationManager,
                           val sessionStore: CalneDexUseCase) : () -> ProductViewModel {
    override fun invoke(): ProductViewModel {
        return ProductViewModel(authManager, sessionStore)
    }
}
