/*
 * On a wishlist failure, it ends the loading state and forwards the error.
 */
package app.product.list

import app.states.AddressUiState

class WishlistErrorHandler(
  private val viewModel: ProductsListViewModel
) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    viewModel.stateEvents.postValue(AddressUiState.IdleState)
    viewModel.errorLiveData.postValue(e)
  }
}
