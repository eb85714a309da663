/*
 * With any text in the fragment's search box, opens the favourites screen; with null or empty
 * text, calls the presenter's store-info click instead.
 */
package app.store.detail2

import com.landerel.maf.screens.store.newstoredetail.NewStoreDetailFragment

class OpenFavouritesAction(private val fragment: NewStoreDetailFragment) : () -> Unit {
    override fun invoke() {
        val text = fragment.viewBinding.searchInput.getText()
        if (text != null && text.length > 0) {
            fragment.goToFavoritesScreen()
        } else {
            (fragment.presenter as NewStoreDetailPresenter).onStoreInfoClicked()
        }
    }
}
