package app.productdetails.options

import app.states.AddressUiState
import com.dranotix.calnedex.sdk.data.model.common.SimpleMessage

/** The wishlist call went through: the heart keeps the state already shown. */
class WishlistDeleteSuccessHandler(val viewModel: ProductViewModel) : (SimpleMessage) -> Unit {
    override fun invoke(message: SimpleMessage) {
        viewModel.wishlistState.postValue(AddressUiState.IdleState)
    }
}
