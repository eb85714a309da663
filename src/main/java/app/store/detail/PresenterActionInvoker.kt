package app.store.detail

import com.landerel.maf.screens.store.StoreDetailFullScreenFragment

/**
 * The fragment's presenter must be a StoreDetailContract, or the cast throws.
 */
class PresenterActionInvoker(private val fragment: StoreDetailFullScreenFragment) : () -> Unit {
    override fun invoke() {
        (fragment.presenter as StoreDetailContract).onRetry()
    }
}
