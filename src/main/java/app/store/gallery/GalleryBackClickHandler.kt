/*
 * Back button handler for the gallery's top bar that forwards the tap to the host activity's back
 * press.
 */
package app.store.gallery

import android.view.View

internal class GalleryBackClickHandler(
    private val fragment: StoreGalleryImagesFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}
