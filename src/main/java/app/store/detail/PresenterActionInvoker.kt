package app.store.detail

import com.landerel.maf.screens.store.StoreDetailFullScreenFragment

/**
 * The fragment's presenter must be a StoreDetailPresenter2, or the cast throws.
 */
class PresenterActionInvoker(private val fragment: StoreDetailFullScreenFragment) : () -> Unit {
    override fun invoke() {
        (fragment.presenter as StoreDetailPresenter2).onRetry()
    }
}
