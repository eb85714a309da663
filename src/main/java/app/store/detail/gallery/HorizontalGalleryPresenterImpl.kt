/*
 * Inherits presenter behaviour from BasePresenter2 and holds the images list. The list stays null
 * until a caller assigns it.
 */
package app.store.detail.gallery

import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.store.gallery.HorizontalGalleryView
import java.util.ArrayList

class HorizontalGalleryPresenterImpl : BasePresenter2<HorizontalGalleryView>(), HorizontalGalleryPresenter {

    override var images : ArrayList<String>? = null
}
