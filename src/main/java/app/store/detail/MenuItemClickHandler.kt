/*
 * Passes the nullable Int it receives straight to the listener, including null.
 */
package app.store.detail

class MenuItemClickHandler(private val controller : StoreDetailAdapter) : (Int?) -> Unit {
    override fun invoke(item: Int?) {
        controller.listener.onMenuItemClicked(item)
    }
}
