/*
 * Forwards the tapped gallery image string unchanged to the adapter's listener.
 */
package app.store.detail

class GalleryImageClickHandler(private val controller : StoreDetailAdapter) : (String) -> Unit {
    override fun invoke(image: String) {
        controller.listener.onGalleryImageClicked(image)
    }
}
