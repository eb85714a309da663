/*
 * Builds the store image gallery on the first pre-draw of the images list, once its width is
 * known, then unregisters itself so this runs only once. The adapter gets that width, the
 * presenter's how-it-works titles, and two click handlers. One handler opens a single image full
 * screen, the other asks the parent to show the whole store gallery, and both log the same event.
 */
package app.norlemex

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.FullscreenImageActivity
import app.store.gallery.GalleryAdapter

class StoreImagesPreDrawListener(private val fragment: NorleMexFragment) : ViewTreeObserver.OnPreDrawListener {

    // Sets up the gallery once the list has been measured, then stops listening
    override fun onPreDraw(): Boolean {
        // Removing the listener at the start keeps later frames from rebuilding the adapter. The
        // !! throws if the view or list is missing.
        if (fragment.view?.findViewById<RecyclerView>(R.id.recyclerStoreImages)?.viewTreeObserver!!.isAlive) {
            fragment.view?.findViewById<RecyclerView>(R.id.recyclerStoreImages)?.viewTreeObserver!!.removeOnPreDrawListener(this)
        }

        // When the view or the list is missing, no adapter is built and every later step is
        // skipped.
        val adapter = fragment.view?.findViewById<RecyclerView>(R.id.recyclerStoreImages)?.let {
            GalleryAdapter(
                it.width,
                this.fragment.createPresenter().getHowItWorksTitles(),
                { image: String ->
                    FullscreenImageActivity.launch(fragment.requireParentFragment(), image)
                    fragment.analyticsManager.logFirebaseEvent("sotf_store_image_click", null)
                },
                {
                    this.fragment.parentListener?.showStoreGallery(this.fragment.createPresenter().getStore(), this.fragment.getString(R.string.label_store_of_the_future_details_gallery))
                    fragment.analyticsManager.logFirebaseEvent("sotf_store_image_click", null)
                }
            )
        }
        // showMore is turned off before the adapter is attached to the list.
        adapter?.showMore = false
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerStoreImages)?.adapter = adapter
        adapter?.notifyDataSetChanged()

        // Returning true lets the current frame draw.
        return true
    }
}
