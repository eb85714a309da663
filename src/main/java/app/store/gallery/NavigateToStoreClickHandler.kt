/*
 * Handler for the navigate button that shows the fragment's store on the map through the parent
 * navigator, and does nothing when no store was passed.
 */
package app.store.gallery

import android.view.View

internal class NavigateToStoreClickHandler(
    private val fragment: StoreGalleryImagesFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.store
            ?.let { store ->
                fragment.navigationInterface.showStoreOnMap(true, store)
            }
    }
}
