/*
 * Puts spaceWidth to the right of every RecyclerView item and spaceStart to the left of only the
 * first one. With spaceStart 32 and spaceWidth 8, the first item gets a left inset of 32 and a
 * right inset of 8.
 */
package i.a0.a.g.f.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表item间距
 */
class StartSpaceItemDecoration(private val spaceWidth: Int,private val spaceStart :Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            //第一个的左间距加大
            outRect.right = spaceWidth
            outRect.left = spaceStart
        } else {
            outRect.right = spaceWidth
        }
    }
}
