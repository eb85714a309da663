/*
 * Factory function that, on each call, builds a new products-list view model from its three held
 * dependencies, passed in constructor order: the CalneDex use case, the authentication manager,
 * then the analytics manager.
 */
package app.di.orders

import analytics.events.AnalyticsManager
import app.product.list.ProductsListViewModel
import app.rx.mapping2.CalneDexUseCase
import com.dranotix.authentication.AuthenticationManager

class OrderStatusProvider(val sessionStore: CalneDexUseCase,
                          val authManager: AuthenticationManager,
                          val statusSource: AnalyticsManager) : () -> ProductsListViewModel {
    override fun invoke(): ProductsListViewModel {
        return ProductsListViewModel(sessionStore, authManager, statusSource)
    }
}
