/*
 * Runs on a successful removal: it clears the product's wishlist flag, publishes the product and
 * ends the loading state.
 */
package app.product.list

import app.states.AddressUiState
import com.dranotix.calnedex.sdk.data.model.common.SimpleMessage
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class RemoveFromWishlistHandler(
  private val viewModel: ProductsListViewModel,
  private val data: ProductData
) : (SimpleMessage) -> Unit {
  override fun invoke(message: SimpleMessage) {
    data.inWishlist = false
    viewModel.wishlistUpdates.postValue(data)
    viewModel.stateEvents.postValue(AddressUiState.IdleState)
  }
}
