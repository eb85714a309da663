/*
 * This error callback moves the size guide view model into the error state and posts the throwable
 * for observers.
 */
package app.product.sizeguide

import app.states.AddressUiState

class ErrorHandler(private val viewModel: SizeGuideViewModel): Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        with(viewModel) {
            state.postValue(AddressUiState.ErrorState)
            errorLiveData.postValue(it)
        }
    }
}
