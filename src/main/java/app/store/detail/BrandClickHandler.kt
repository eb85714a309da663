package app.store.detail

/**
 * Passes the tapped brand's id to the adapter's listener.
 */
class BrandClickHandler(private val controller : StoreDetailAdapter) : (String) -> Unit {
    override fun invoke(id: String) {
        controller.listener.onBrandClicked(id)
    }
}
