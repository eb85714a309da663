/*
 * Turns a loaded CategoriesList into view-model state, publishing the nested categories together
 * with IdleState when they are present.
 */
package app.categories.ui

import app.states.AddressUiState
import com.dranotix.calnedex.sdk.data.model.filter.CategoriesList

class CategoriesLoadedHandler(val viewModel: CategoriesViewModel) : (CategoriesList?) -> Unit {

    override fun invoke(categoriesList: CategoriesList?) {
        categoriesList?.data?.categories?.let {
            viewModel.uiState.postValue(AddressUiState.IdleState)
            viewModel.categories.postValue(it)
            return
        }
        // Any null along categoriesList.data.categories lands here, posting ErrorState and a bare
        // Throwable.
        viewModel.uiState.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(Throwable())
    }

}
