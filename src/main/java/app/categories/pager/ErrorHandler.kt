/*
 * Passes each Throwable it receives on to the pager view model's errorLiveData through postValue.
 */
package app.categories.pager

import kotlin.Throwable

class ErrorHandler(private val viewModel: CategoriesPagerViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.errorLiveData.postValue(throwable)
    }
}
