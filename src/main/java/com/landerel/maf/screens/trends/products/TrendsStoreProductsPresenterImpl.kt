/*
 * Drives a paged list of one store's products. loadProducts builds a TrendsDataSourceFactory from
 * the repository, view, schedulers, store id and chosen sort, then wraps it in an
 * RxPagedListBuilder. Every PagedList it emits is pushed to the view. Selecting a product only
 * forwards it to the view to open.
 */
package com.landerel.maf.screens.trends.products

import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import app.ui.util.addDisposable
import app.common2.SchedulersProvider
import app.paging.TrendsDataSourceFactory
import app.data.store.SortOption
import app.data.store.StoreProductRepository
import app.trends.storeproducts.PresenterChangeObserver
import app.trends.storeproducts.TrendsStoreProductsPresenter
import app.trends.storeproducts.TrendsStoreProductsView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.ui.base.mvp.BasePresenter

class TrendsStoreProductsPresenterImpl @AssistedInject constructor(
    @Assisted view: TrendsStoreProductsView,
    private val trendsUseCase: StoreProductRepository,
    private val schedulersProvider: SchedulersProvider
) : BasePresenter<TrendsStoreProductsView>(view), TrendsStoreProductsPresenter {

    override fun onProductSelected(product: StoreProduct) {
        view?.openProduct(product)
    }

    override fun loadProducts(
        lifecycleOwner: LifecycleOwner,
        storeId: String,
        selectedSortBy: SortOption
    ) {
        // view!! is evaluated here, so loadProducts needs a view that is still attached when it is
        // called.
        val factory = TrendsDataSourceFactory(
            trendsUseCase,
            view!!,
            schedulersProvider,
            storeId,
            selectedSortBy.sortKey,
            selectedSortBy.direction
        )

        // Pages hold 25 items and placeholders are off, so the list grows only as loaded items
        // arrive.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(25)
            .build()

        val disposable = RxPagedListBuilder(factory, config)
            .buildObservable()
            .subscribe { productsPagedList: PagedList<StoreProduct> ->
                view?.submitProducts(productsPagedList)
                // After each list reaches the view, the factory's loading state is observed
                // through a PresenterChangeObserver scoped to lifecycleOwner.
                factory.loading.observe(
                    lifecycleOwner, PresenterChangeObserver(this)
                )
            }
        // The subscription joins compositeDisposable, the presenter's shared set of disposables.
        compositeDisposable.addDisposable(disposable)
    }
}
