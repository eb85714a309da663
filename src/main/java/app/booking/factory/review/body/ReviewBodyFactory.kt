/*
 * Builds a new OrderDetailsViewModel per call from the AuthenticationManager captured when the
 * factory is created.
 */
package app.booking.factory.review.body

import app.order.itemdetails.viewmodel.OrderDetailsViewModel
import com.dranotix.authentication.AuthenticationManager

class ReviewBodyFactory(
    val authentication: AuthenticationManager
) : () -> OrderDetailsViewModel {

    override fun invoke() = OrderDetailsViewModel(authentication)
}
