/*
 * Forwards each error to the view model's errorLiveData with postValue, so it can be called off
 * the main thread.
 */
package app.categories.ui

class CategoriesErrorHandler(val viewModel: CategoriesViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.errorLiveData.postValue(throwable)
    }

}
