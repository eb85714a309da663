/*
 * Base for swipe-to-delete in a RecyclerView: rows can only be swiped toward the start edge and
 * never dragged. While a row is moving, a red background with a delete icon is drawn in the strip
 * it uncovers. Subclasses supply onSwiped, which SimpleCallback leaves abstract.
 */
package app.shoppingbag.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

/**
 * Zero drag flags turn off reordering; START is left in left-to-right layouts, so dX is negative
 * while swiping there.
 */
abstract class BaseSwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_delete)!!
    private val background = ColorDrawable()
    private val backgroundColor = ContextCompat.getColor(context, R.color.theme_red)
    private val clearPaint = Paint().apply {
        // CLEAR mode erases the pixels in the drawn area instead of painting a colour.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    private val iconWidth = icon.intrinsicWidth
    private val iconHeight = icon.intrinsicHeight

    /**
     * Rejects every move, matching the zero drag flags.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Row at rest and not being touched: the clear paint is drawn instead of the red
        // background and icon.
        when (dX == 0f && !isCurrentlyActive) {
            true -> {
                c.drawRect(viewHolder.itemView.right + dX, viewHolder.itemView.top.toFloat(),
                        viewHolder.itemView.right.toFloat(), viewHolder.itemView.bottom.toFloat(), clearPaint)
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive) }
            false -> {
                val itemView = viewHolder.itemView
                val itemHeight = itemView.bottom - itemView.top
                background.color = backgroundColor
                // dX is negative, so right + dX is the left edge of the exposed strip; e.g. right
                // 1080 and dX -300 give 780..1080.
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                background.draw(c)
                // The icon is centred vertically and inset from the right by a third of the
                // vertical gap; e.g. item 200 high, icon 48x48, right 1080: gap 152, top offset
                // 76, inset 50 by integer division, so the icon spans 982..1030.
                val iconTop = itemView.top + (itemHeight - iconHeight) / 2
                val iconLeft = itemView.right - (itemHeight - iconHeight) / 3 - iconWidth
                val iconRight = itemView.right - (itemHeight - iconHeight) / 3
                val iconBottom = iconTop + iconHeight
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                icon.draw(c)
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive) } }
    }

}
