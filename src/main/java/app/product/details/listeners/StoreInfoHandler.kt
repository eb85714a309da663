package app.product.details.listeners

import app.states.AddressUiState
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.stores.StoreInfo

class StoreInfoHandler(private val viewModel: ProductOptionsViewModel) : Function1<UiState, Unit> {
  override fun invoke(state: UiState) {
    // Loading is ignored, and an error goes to StoreInfoErrorHandler; a success response that is
    // not a StoreInfo makes the cast throw.
    if (state is UiState.Success) {
      viewModel.loadingState.postValue(AddressUiState.IdleState)
      viewModel.storeInfo.value = state.response as StoreInfo
    } else if (state is UiState.Error) {
      StoreInfoErrorHandler(viewModel)(state.error)
    }
  }
}
