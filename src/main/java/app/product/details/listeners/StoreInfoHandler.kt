package app.product.details.listeners

import app.states.AddressUiState
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.stores.StoreInfo

class StoreInfoHandler(private val viewModel: ProductOptionsViewModel) : Function1<UiState, Unit> {
  override fun invoke(state: UiState) {
    // Non-success states are ignored; a success response that is not a StoreInfo makes the cast
    // throw.
    if (state is UiState.Success) {
      viewModel.loadingState.postValue(AddressUiState.IdleState)
      viewModel.storeInfo.value = state.response as StoreInfo
    }
  }
}
