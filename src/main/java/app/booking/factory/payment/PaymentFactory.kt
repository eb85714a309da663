/*
 * Holds the five dependencies that a ProductOptionsViewModel takes and builds a new view model
 * from them each time it is invoked.
 */
package app.booking.factory.payment

import analytics.events.AnalyticsManager
import app.mall.config.MallConfig
import app.product.details.listeners.ProductOptionsViewModel
import app.rx.mapping2.StoreRepositoryHolder
import com.dranotix.authentication.AuthenticationManager

class PaymentFactory(
    val authentication: AuthenticationManager,
    val reference: String,
    val session: AnalyticsManager,
    val repository: StoreRepositoryHolder,
    val service: MallConfig,
) : () -> ProductOptionsViewModel {

    /**
     * Every view model built here gets the same reference string and the same dependency objects,
     * passed in declaration order.
     */
    override fun invoke() =
        ProductOptionsViewModel(authentication, reference, session, repository, service)
}
