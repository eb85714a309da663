/*
 * Sets horizontal gaps in a RecyclerView row. The first item gets spaceStart on its left and
 * spaceWidth on its right, middle items get spaceWidth on the right only, and the item at
 * itemCount-1 gets no gap.
 */
package i.a0.a.g.f.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表item间距
 */
class EdgeSpaceItemDecoration(private val itemCount:Int, private val spaceWidth: Int,private val spaceStart :Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first-position check comes first, so with itemCount 1 the single item still gets
        // spaceStart and spaceWidth.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.right = spaceWidth
            outRect.left = spaceStart
        } else if(parent.getChildAdapterPosition(view) == (itemCount-1)) {
            //最后
            outRect.right = 0
            outRect.left = 0
        }else {
            outRect.right = spaceWidth
        }
    }
}
