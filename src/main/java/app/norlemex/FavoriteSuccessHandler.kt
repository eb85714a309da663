/*
 * When a favourite call succeeds, flags the presenter's store as favourite first, then updates the
 * favourite view and shows the login prompt.
 */
package app.norlemex

import com.landerel.maf.data.usecases.favorites.Favorite
import com.landerel.maf.screens.norlemex.NorleMexPresenterImpl

class FavoriteSuccessHandler(private val presenter: NorleMexPresenterImpl) :
    Function1<Favorite, Unit> {
    override fun invoke(favorite: Favorite) {
        presenter.getStore().isFavorite = true
        presenter.view?.notifyFavoriteView(true)
        presenter.view?.showLoginPrompt()
    }
}
