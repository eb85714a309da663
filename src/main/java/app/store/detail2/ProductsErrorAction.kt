/*
 * On a product load failure, ignores the error, redraws the current store and hides progress.
 */
package app.store.detail2

class ProductsErrorAction(private val owner: StoreDetailPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        StoreDetailPresenter.viewOf(owner).notifyStoreUpdate(owner.store)
        StoreDetailPresenter.viewOf(owner).hideProgress()
    }
}
