/*
 * Relays a no-argument callback to the listener's onGalleryMoreImagesClicked, with no state of its
 * own.
 */
package app.store.detail

class GalleryMoreImagesClickHandler(private val controller :StoreDetailAdapter) : () -> Unit {
    override fun invoke() {
        controller.listener.onGalleryMoreImagesClicked()
    }
}
