/*
 * Forwards only successful responses: it posts the Success view state, then the response cast to
 * ObleVioProduct. Any other state is ignored, and a response of another type makes the cast throw.
 */
package app.qrscan.click

import app.ui.base.ApiResponseState as UiState

import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct

class ProductResultHandler(private val viewModel: QRScanViewModel) : (UiState) -> Unit {

    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.viewStateLiveData.postValue(QRScanningViewState.Success)
            viewModel.productLiveData.postValue(state.response as ObleVioProduct)
        }
    }
}
