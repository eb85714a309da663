/*
 * Presenter contract for the horizontal gallery view, adding only a mutable, nullable list of
 * image strings.
 */
package app.store.detail.gallery

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.store.gallery.HorizontalGalleryView
import java.util.ArrayList

interface HorizontalGalleryPresenter : BackStackAware<HorizontalGalleryView> {
    var images : ArrayList<String>?
}
