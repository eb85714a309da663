/*
 * Item click action that opens the tapped gallery image full screen from the parent fragment,
 * using the path the presenter gives for that position.
 */
package app.store.gallery

import android.view.View
import com.landerel.maf.screens.common.FullscreenImageActivity

internal class GalleryImageClickAction(
    private val fragment: StoreGalleryImagesFragment
) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        // Both assertions throw unless the fragment sits inside a parent fragment and the position
        // has a non-null path.
        FullscreenImageActivity.launch(fragment.parentFragment!!, fragment.createPresenter().getImagePath(position)!!)
    }
}
