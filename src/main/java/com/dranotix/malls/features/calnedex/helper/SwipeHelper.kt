/*
 * Supplies a RecyclerView swipe callback whose rows can be swiped but never dragged. getSwipeDirs
 * chooses each row's allowed directions from the SwipeType stored in its item view's tag. While a
 * row moves, onChildDraw paints a coloured strip in the uncovered area, then drawSwipeText writes
 * a white label there. A right swipe always uses gold with a fixed wishlist label, and a left
 * swipe uses the colour and string of the chosen SwipeOptions.
 */
package com.dranotix.malls.features.calnedex.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.dpToPx
import com.belongi.citycenter.R

/**
 * direction is the default swipe mask, and drag directions are 0.
 */
abstract class SwipeHelper(val context: Context, direction: Int, val swipeOptions: SwipeOptions) : ItemTouchHelper.SimpleCallback(0, direction) {

    /**
     * One drawable is reused on every frame, and its colour and bounds are reset on each draw.
     */
    private val backgroundDrawable = ColorDrawable()

    fun drawSwipeText(text: String, canvas: Canvas, view: View, dX: Float) {
        val p = Paint()
        val size = (15).dpToPx(context).toFloat()
        p.color = Color.WHITE
        p.isAntiAlias = true
        p.textSize = size

        val mTextWidth = p.measureText(text)

        // A left-swipe label starts 1.5 text widths from the right edge. For example, a 100px
        // label on a row ending at 1080 starts at 930 and ends at 1030.
        if (dX < 0) {
            val left: Float = (view.right - mTextWidth * 1.5).toFloat()
            // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on the row.
            val top: Float  = view.top.toFloat() + view.height / 2 - (p.descent() + p.ascent()) / 2
            canvas.drawText(text, left, top, p)
        }else{
            if(text.contains("\n")){
                val lines: List<String> = text.split("\n")
                // Only right swipes split text into lines. The block moves up 7dp per line (two
                // lines give 14dp), and each line then goes down by one line height, descent minus
                // ascent.
                val top: Float  = view.top.toFloat() + view.height / 2 - (p.descent() + p.ascent()) / 2 - (lines.size*7).dpToPx(context)

                var previousTop = top
                lines.forEach {
                    val left: Float = view.left.toFloat() + (20).dpToPx(context)
                    canvas.drawText(it, left, previousTop, p)
                    previousTop +=p.descent()-p.ascent()
                }
            }else{
                val left: Float = view.left.toFloat() + (20).dpToPx(context)
                val top: Float  = view.top.toFloat() + view.height / 2 - (p.descent() + p.ascent()) / 2
                canvas.drawText(text, left, top, p)
            }
        }
    }

    /**
     * DISABLE_WISHLIST allows only LEFT, which hides the gold wishlist side. DISABLED returns 0,
     * so the row can't be swiped, and ENABLED or any other tag falls back to the constructor's
     * direction.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when(viewHolder.itemView.tag){
            SwipeType.DISABLE_WISHLIST -> {
                ItemTouchHelper.LEFT
            }
            SwipeType.ENABLE_DELETE -> {
                ItemTouchHelper.START
            }
            SwipeType.DISABLED -> {
                0
            }
            else -> {
                super.getSwipeDirs(recyclerView, viewHolder)
            }
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        // Positive dX means a right swipe, painted from the left edge to x = dX. Zero or negative
        // dX paints from right + dX to right. The clip keeps the label inside the revealed strip.
        if (dX > 0f) {
            backgroundDrawable.color = ContextCompat.getColor(context, R.color.gold)
            backgroundDrawable.setBounds(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
            c.clipRect(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
            backgroundDrawable.draw(c)
            drawSwipeText(context.getString(R.string.calnedex_move_to_wishlist_space), c, itemView, dX)
        } else {
            backgroundDrawable.color = ContextCompat.getColor(context, swipeOptions.backColor)
            backgroundDrawable.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            c.clipRect(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            backgroundDrawable.draw(c)
            drawSwipeText(context.getString(swipeOptions.text), c, itemView, dX)
        }
        // Called last, so the default handling of the row's own movement runs after the background
        // and label are drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    @Keep
    enum class SwipeType {
        ENABLED,
        DISABLED,
        DISABLE_WISHLIST,
        ENABLE_DELETE
    }

    @Keep
    enum class SwipeOptions(val text: Int, val backColor: Int){
        DELETE(R.string.calnedex_delete, R.color.deleteBackground),
        CLEAR(R.string.calnedex_clear, R.color.clearBackground)

    }
}
