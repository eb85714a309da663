/*
 * Indents each tree row by its level and draws vertical connector lines from the row up toward its
 * nearest sibling or parent above. Offsets come from getItemOffsets, and onDrawOver paints the
 * lines over the items, reading nodeLevel, parentIds, nodeId and childCount from the adapter's
 * view holders.
 */
package app.filter.predicates

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.filter.items.SubCategoryNode
import com.belongi.citycenter.R
import ui.filter.size.adapter.FilterItemAdapter

class TreeLineDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val holder = parent.findContainingViewHolder(view)
        val position = parent.getChildAdapterPosition(view)
        val nodeHolder = holder as FilterItemAdapter.ItemViewHolder<SubCategoryNode>
        // With spacing 20 and nodeLevel 2, the row's left inset is 40 px.
        if (holder is FilterItemAdapter.ItemViewHolder<*>) {
            // indent each item by its level in the tree
            outRect.set(spacing * nodeHolder.nodeLevel, 0, 0, 0)
        }

    }

    override fun onDrawOver(canves: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child) as FilterItemAdapter.ItemViewHolder<SubCategoryNode>
            // The holder's childCount sets how many vertical lines this row draws.
            val x = holder.childCount
            // A new Paint is built for each row on every draw pass.
            val paint = Paint().apply {
                color = ContextCompat.getColor(parent.context, R.color.theme_grey_divider)
                style = Paint.Style.STROKE
                strokeWidth = 2f
                isAntiAlias = true
            }
            // Root rows at level 0 get no lines.
            if (holder.nodeLevel != 0) {
                // find the closest sibling or parent above this item
                var previousChild: FilterItemAdapter.ItemViewHolder<SubCategoryNode>? = null
                // The scan walks the attached rows upward and stops at the first one with the same
                // level and parent list, or whose id is among this row's parents; a match that has
                // scrolled off is not found.
                for (j in i - 1 downTo 0) {
                    val checkChild = parent.getChildAt(j)
                    val checkHolder = parent.getChildViewHolder(checkChild) as FilterItemAdapter.ItemViewHolder<SubCategoryNode>
                    if ((holder.nodeLevel == checkHolder.nodeLevel && holder.parentIds == checkHolder.parentIds) || holder.parentIds.contains(
                            checkHolder.nodeId
                        )
                    ) {
                        previousChild = checkHolder
                        break
                    }
                }
                // These names hold the level, the row's x and the row's y in the parent.
                val left = holder.nodeLevel
                val top = holder.itemView.x
                val right = holder.itemView.y
                // The bottom edge of the matched row; 0 means no match, so the line starts at this
                // row's own y.
                val previousBottom = previousChild?.itemView?.y?.plus(previousChild.itemView.height) ?: 0f
                var previousYPoint = if (previousBottom == 0f) right else previousBottom

                // A matched parent rather than a sibling moves the start by height minus half the
                // height; height 101 gives 101 - 50 = 51.
                if(previousChild != null && previousChild.nodeLevel != holder.nodeLevel){
                    previousYPoint += holder.itemView.height - holder.itemView.height / 2
                }
                // The x of step i is left*i + i + x - spacing*i, one indent further left for each
                // ancestor level. Step 0 always draws at the row's own x.
                for (i in 0 until x) {
                    canves.drawLine(
                        left * i + i + top - (spacing * i),
                        previousYPoint,
                        left * i + i + top - (spacing * i),
                        right + holder.itemView.height,
                        paint
                    )
                    // Later steps restart from previousBottom, or y + 10 with no match, so the
                    // parent shift only applies to step 0.
                    previousYPoint = if (previousBottom == 0f) right + 10 else previousBottom
                }

            }

        }
    }

}
