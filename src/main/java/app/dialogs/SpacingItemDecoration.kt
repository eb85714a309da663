/*
 * RecyclerView decoration that puts spaceWidth after every item and adds spaceStart before the
 * first item only.
 */
package app.dialogs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spaceWidth: Int, private val spaceStart: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views without an adapter position get -1 and take the else branch. With spaceWidth 8 and
        // spaceStart 16, item 0 gets left 16 and right 8, and item 1 gets only right 8.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.right = spaceWidth
            outRect.left = spaceStart
        } else {
            outRect.right = spaceWidth
        }
    }
}
