package app.store.detail

/**
 * Tells the listener the "more brands" tile was tapped.
 */
class MoreBrandsClickHandler(private val controller : StoreDetailAdapter) : () -> Unit {
    override fun invoke() {
        controller.listener.onMoreBrandClicked()
    }
}
