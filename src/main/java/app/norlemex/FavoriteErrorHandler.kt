/*
 * When a favourite request fails, prints the stack trace and marks the store's favourite view as
 * on, if the presenter has a view.
 */
package app.norlemex

import com.landerel.maf.screens.norlemex.NorleMexPresenterImpl

class FavoriteErrorHandler(private val presenter: NorleMexPresenterImpl) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        presenter.view?.notifyFavoriteView(true)
    }
}
