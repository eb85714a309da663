/*
 * Builds a new CartViewModel per call, passing the captured AuthenticationManager and the
 * AnalyticsManager that is stored as session.
 */
package app.booking.factory.store

import analytics.events.AnalyticsManager
import app.cart.ui.CartViewModel
import com.dranotix.authentication.AuthenticationManager

class StoreFactory(
    val authentication: AuthenticationManager,
    val session: AnalyticsManager
) : () -> CartViewModel {

    override fun invoke() = CartViewModel(authentication, session)
}
