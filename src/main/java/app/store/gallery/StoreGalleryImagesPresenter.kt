/*
 * Gallery presenter contract with the image count and a nullable path by position.
 */
package app.store.gallery

import app.holder.consumer.PresenterContract

interface StoreGalleryImagesPresenter : PresenterContract {
    fun getImageCount(): Int

    fun getImagePath(position: Int): String?
}
