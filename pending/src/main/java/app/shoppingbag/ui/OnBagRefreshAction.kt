package app.shoppingbag.ui

/**
 * Used as a close callback so the bag reloads after a details sheet closes.
 */
class OnBagRefreshAction(private val fragment: ShoppingBagFragment) : () -> Unit {

    override fun invoke() {
        fragment.refreshBag()
    }
}
