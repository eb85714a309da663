/*
 * Saves the loaded items on the presenter, or null when the list has no data. It then reloads the
 * store details, redraws the store and hides progress.
 */
package app.store.detail2

import com.dranotix.calnedex.sdk.data.model.product.ProductList

class ProductsLoadedAction(private val owner: StoreDetailPresenter) : (ProductList) -> Unit {
    override fun invoke(it: ProductList) {
        owner.smbuProducts = it.data?.items
        owner.loadStoreDetails()
        StoreDetailPresenter.viewOf(owner).notifyStoreUpdate(owner.store)
        StoreDetailPresenter.viewOf(owner).hideProgress()
    }
}
