package app.store.detail.gallery

import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.store.gallery.HorizontalGalleryView
import java.util.ArrayList

class HorizontalGalleryPresenterImpl : BasePresenter2<HorizontalGalleryView>(), HorizontalGalleryPresenter {

    /**
     * Null until setImages runs. The given list is kept by reference, not copied.
     */
    private var images : ArrayList<String>? = null

    override fun getImages(): ArrayList<String>? = images
    override fun setImages(list: ArrayList<String>?) {
        images = list
    }
}
