/*
 * Adds left, right and bottom space to RecyclerView items, plus top space for the first item only.
 * Items whose view type is in skipTypes get no offsets at all.
 */
package i.a0.a.g.f.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SkipTypeItemDecoration(private val space: Int, private val skipTypes: IntArray) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view))
        if (skipTypes.contains(itemType!!)) {
            //如果当前是指定的类型，设置间距为0
            outRect.left = 0
            outRect.top = 0
            outRect.bottom = 0
            outRect.right = 0
        } else {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
            // Only layout position 0 gets top space, because the gap above every other item comes
            // from the bottom space of the item before it.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space
            } else {
                outRect.top = 0
            }
        }
    }
}
