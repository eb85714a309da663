package app.productdetails.options

import app.states.AddressUiState

/**
 * The wishlist call failed: the heart goes back to what it showed before (inWishlist, true after a failed
 * removal) and the error is shown.
 */
class WishlistDeleteErrorHandler @JvmOverloads constructor(val viewModel: ProductViewModel, val adding: Boolean = false) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.inWishlist.postValue(!adding)
        viewModel.wishlistState.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(error)
    }
}
