/*
 * Fetches a store's categories for the active mall on the io scheduler and turns each category
 * name into a pager item. It then hands the list to the view on the main thread. Progress is shown
 * before the request and hidden on both success and error. The subscription is added to the base
 * presenter's compositeDisposable.
 */
package app.stores.productlist.container

import app.common2.SchedulersProvider
import app.data.stores.mapping.StoreRepository
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import app.ui.util.addDisposable
import app.ui.util.handleSingleErrors
import com.landerel.maf.screens.productlist.container.ProductListContainerView
import com.landerel.maf.screens.productlist.container.ProductsPagerAdapter
import io.reactivex.functions.Consumer

class ProductListContainerPresenter constructor(
    private val storeUseCase: StoreRepository,
    private val schedulersProvider: SchedulersProvider
) :
    BasePresenter2<ProductListContainerView>(), ProductListContainerContract {

    override fun loadCategories(
        storeId: String, isRefresh: Boolean
    ) {

        view.showProgress()

        // A fresh list is built on every call, so repeated loads never add tabs on top of earlier
        // ones.
        val items = arrayListOf<ProductsPagerAdapter.PagerItem>()
        compositeDisposable.addDisposable(
            storeUseCase.mallApi.getStoreCategories(AppState.activeMall.id, storeId)
                .subscribeOn(schedulersProvider.io())
                .handleSingleErrors(view.errorHandler)
                .observeOn(schedulersProvider.mainThread())
                .subscribe(Consumer {
                    // If the response has no data, attributes or categories, nothing is added and
                    // the view still receives an empty list.
                    it.data?.attributes?.categories.let {
                        it?.forEach { items.add(ProductsPagerAdapter.PagerItem(it.categoryName)) }
                    }
                    view.hideProgress()
                    view.bindItems(items)
                }, Consumer { view.hideProgress(); })
        )
    }
}
