/*
 * Serves a list of gallery image path strings handed in with the view at construction. The count
 * and the per-position path both read that same list, so a position must lie below
 * getImageCount().
 */
package com.landerel.maf.screens.store.gallery.images

import app.store.gallery.StoreGalleryImagesPresenter
import app.store.gallery.StoreGalleryImagesView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter

class StoreGalleryImagesPresenterImpl @AssistedInject constructor(
    @Assisted view: StoreGalleryImagesView,
    @Assisted private val galleryImages: ArrayList<String>
) :
    BasePresenter<StoreGalleryImagesView>(view), StoreGalleryImagesPresenter {

    override fun getImageCount(): Int {
        return galleryImages.size
    }

    override fun getImagePath(position: Int): String {
        return galleryImages[position]
    }
}
