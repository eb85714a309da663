package app.categories.pager

import app.states.AddressUiState
import com.dranotix.calnedex.sdk.data.model.filter.CategoriesList

/**
 * Posts the loaded categories to the view model; posts an error when nothing was handed on to `onLoaded`
 */
class CategoriesLoadedHandler(
        private val viewModel: CategoriesPagerViewModel,
        private val onLoaded: (() -> Unit)?
) : (CategoriesList?) -> Unit {

    /**
     * Categories are posted whenever the list is non-null. isSuccess is set only if onLoaded also
     * exists; otherwise a bare Throwable goes to errorLiveData.
     */
    override fun invoke(data: CategoriesList?) {
        var isSuccess = false
        data?.categories?.let {
            viewModel.categories.postValue(it)
            viewModel.uiState.postValue(AddressUiState.IdleState)
            if (onLoaded != null) {
                onLoaded.invoke()
                isSuccess = true
            }
        }
        if (isSuccess.not())
            viewModel.errorLiveData.postValue(Throwable())
    }
}
