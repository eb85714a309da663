/*
 * Maps a home result onto the view model: a Success posts Loading to the home state and then the
 * StylistHome itself, while Error and every other state post Error.
 */
package app.ui.lambda

import app.ui.base.UiState
import com.dranotix.malls.features.stylist.data.model.StylistHome

class HomeResultHandler constructor(private val viewModel: StylistViewModel) :
    (UiState) -> Unit {
    override fun invoke(result: UiState) {

        when (result) {
            is UiState.Success -> {
                viewModel.homeStateLiveData.postValue(StylistUiState.Loading)
                // The cast throws if the Success carries a response of another type.
                viewModel.homeLiveData.postValue(result.response as StylistHome)
            }
            is UiState.Error -> {
                viewModel.homeStateLiveData.postValue(StylistUiState.Error)
            }
            else -> {
                viewModel.homeStateLiveData.postValue(StylistUiState.Error)
            }
        }
    }
}
