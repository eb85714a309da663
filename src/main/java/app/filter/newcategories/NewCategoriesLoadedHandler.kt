/*
 * Publishes a loaded list's categories with IdleState, reading them directly from CategoriesList
 * with no data wrapper in between.
 */
package app.filter.newcategories

import app.states.AddressUiState
import com.dranotix.calnedex.sdk.data.model.filter.CategoriesList

class NewCategoriesLoadedHandler(val viewModel: NewCategoriesViewModel) : (CategoriesList?) -> Unit {

    override fun invoke(categoriesList: CategoriesList?) {
        categoriesList?.categories?.let {
            viewModel.uiState.postValue(AddressUiState.IdleState)
            viewModel.categories.postValue(it)
            return
        }
        // A null list or null categories posts ErrorState and a bare Throwable.
        viewModel.uiState.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(Throwable())
    }

}
