/*
 * Draws a faint swipe-up hint beneath a RecyclerView item while it is swiped upward, and leaves
 * the handling of a finished swipe to subclasses. ItemTouchHelper calls onChildDraw on every frame
 * of the gesture. It paints a transparent strip, then the tinted icon and the hint text near the
 * item's right edge, then hands off to the default drawing so the item follows the finger. When
 * the gesture ends with no vertical offset, it clears the strip and draws no hint.
 */
package app.checkout.click

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.google.android.material.color.MaterialColors

/**
 * Zero drag directions and only UP as the swipe direction, so items can be swiped up but never
 * dragged.
 */
abstract class SwipeToRemoveCallback(var context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP) {

    /**
     * The !! makes construction fail if the drawable cannot be loaded. The single drawable is
     * retinted and given new bounds on each frame.
     */
    private val icon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_swipe_up)!!
    private val hintText: String = context.resources.getString(R.string.sotf_all_products_checkout_swipe_to_remove)

    private val iconWidth: Int = icon.intrinsicWidth
    private val iconHeight: Int = icon.intrinsicHeight

    private val background: ColorDrawable = ColorDrawable()
    private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A move is never accepted, so no reordering happens.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // Zero vertical offset with no finger down is treated as the gesture having ended or been
        // cancelled.
        val isCanceled = dY == 0f && !isCurrentlyActive

        if (isCanceled) {
            c.drawRect(
                itemView.left.toFloat(), itemView.bottom + dY,
                itemView.right.toFloat(), itemView.bottom.toFloat(),
                clearPaint
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // Draw the transparent background
        background.color = Color.TRANSPARENT
        background.setBounds(
            itemView.left,
            itemView.bottom + dY.toInt(),
            itemView.right,
            itemView.bottom
        )
        background.draw(c)


        // Calculate position of delete icon
        val iconTop = (itemView.top + (itemHeight - iconHeight) / 1.2).toInt()
        val iconMargin = ((itemHeight - iconHeight) / 1.9).toInt()
        val iconLeft = itemView.right - iconMargin  - iconWidth
        val iconRight = itemView.right - iconMargin
        val iconBottom = iconTop + iconHeight

        // Draw the delete icon
        icon.setTint(MaterialColors.getColor(context, R.attr.colorOnPrimary, Color.WHITE))
        icon.alpha = 70
        icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        icon.draw(c)

        // Draw the delete text
        val textPaint = Paint().apply {
            color = MaterialColors.getColor(context, R.attr.colorOnPrimary, Color.WHITE)
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.futura_bold)
            textSize = context.resources.getDimension(R.dimen.text_size_body3)
            alpha = 70
        }
        val text = hintText

        // Paint.Align.CENTER centres the text on x. With the sizes above, the baseline y is
        // itemView.top + 134.5.
        val x = itemView.right - 300
        val y = itemView.top + (itemHeight - iconHeight) / 1.13
        c.drawText(text, x.toFloat(), y.toFloat(), textPaint)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

}
