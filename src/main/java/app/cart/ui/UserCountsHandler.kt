/*
 * Callback that forwards each received UserCounts to the view model's userCounts holder.
 */
package app.cart.ui

import com.dranotix.calnedex.sdk.data.model.user.UserCounts

class UserCountsHandler(private val viewModel: CartViewModel) : (UserCounts) -> Unit {
    override fun invoke(counts: UserCounts) {
        viewModel.userCounts.postValue(counts)
    }
}
