/*
 * Routes each error it receives into NewCategoriesViewModel.errorLiveData with postValue.
 */
package app.filter.newcategories

class NewCategoriesErrorHandler(val viewModel: NewCategoriesViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.errorLiveData.postValue(throwable)
    }

}
