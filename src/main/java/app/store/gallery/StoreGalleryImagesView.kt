/*
 * View contract for the gallery screen, adding nothing to ProgressView.
 */
package app.store.gallery

import app.holder.consumer.ProgressView

interface StoreGalleryImagesView : ProgressView
