/*
 * When a request fails, prints the stack trace and marks the store's favourite view as off, if the
 * presenter has a view.
 */
package app.norlemex

import com.landerel.maf.screens.norlemex.NorleMexPresenterImpl

class FavoriteRevertHandler(private val presenter: NorleMexPresenterImpl) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        presenter.view?.notifyFavoriteView(false)
    }
}
