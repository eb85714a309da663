/*
 * Builds an Rx paged list of one store category's products and submits each emitted list to the
 * view. The data-source factory also receives the view and schedulers. After each emission, the
 * factory's dataSource is observed with the given lifecycle owner through one
 * ProductLoadMoreObserver. Product details are passed to the view as a snapshot.
 */
package app.stores.productlist.item

import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import app.common2.SchedulersProvider
import app.data.stores.mapping.StoreRepository
import app.midaren.rx.BasePresenter2
import app.paging.StoreProductDataSourceFactory
import app.ui.util.addDisposable
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.screens.productlist.item.ProductListView

class ProductListItemPresenter constructor(
		private val storeUseCase: StoreRepository, private val schedulersProvider: SchedulersProvider
) : BasePresenter2<ProductListView>(), ProductListItemContract {

	override fun loadProducts(
			storeId: String, categoryName: String, lifecycleOwner: LifecycleOwner, isTabSelected: Boolean
	) {

		val dataSourceFactory = StoreProductDataSourceFactory(
				storeUseCase, view, schedulersProvider,
				storeId, categoryName, isTabSelected
		)

		// Without placeholders, the paged list's size counts only loaded items. The adapter relies
		// on this to place its footer at currentList.size.
		val pagedListConfig = PagedList.Config.Builder()
				.setEnablePlaceholders(false)
				.setPageSize(25)
				.build()

		val pagedListObservable = RxPagedListBuilder(dataSourceFactory, pagedListConfig).buildObservable()
		val loadMoreObserver = ProductLoadMoreObserver(this@ProductListItemPresenter)

		// The factory's dataSource is read again on every emission, so the observer follows
		// whichever source the factory holds at that moment.
		compositeDisposable.addDisposable(pagedListObservable.subscribe { pagedList ->
			view.submitItems(pagedList)
			val loadingObservable = dataSourceFactory.dataSource
			// A single loading observer, tied to lifecycleOwner, is reused on every emission.
			loadingObservable.observe(lifecycleOwner, loadMoreObserver)
		})
	}

	/**
	 * A null product still yields a snapshot: the title becomes an empty string and every other
	 * field is null.
	 */
	override fun showProductDetails2(product: StoreProduct?) {
		view.showProductDetails(
				Product.ProductSnapshot(product?.thumbnail,
						product?.title ?: "",
						product?.description,
						product?.price,
						product?.url,
						product?.isC4Product)
		)
	}
}
