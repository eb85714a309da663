/*
 * Sets the view model's userName from an identity, using the same BookingFormatter call as the
 * constructor's stream.
 */
package app.order.itemdetails.viewmodel

import app.auth.model.IdentityInfo
import app.util.BookingFormatter

internal class UserProfileHandler(private val viewModel: OrderDetailsViewModel): (IdentityInfo) -> Unit{
    override fun invoke(it: IdentityInfo) {
        viewModel.userName = BookingFormatter.formatUserName(it)

    }

}
