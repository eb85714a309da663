/*
 * A RecyclerView that reads an empty-state icon, title and message from XML attributes at
 * construction. Under a GridLayoutManager, it gives layout animations the row and column of each
 * child. The shorter constructors delegate to the three-argument one, which fills the three public
 * fields.
 */
package com.dranotix.core.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

/**
 * This class is base recyclerView which is used to extend common functionality to other recyclerViews
 */
open class BaseRecyclerView : RecyclerView {
    /**
     * Filled from styled attributes in the constructor; null when the attribute is unset.
     */
    var emptyIcon: Drawable? = null
    var emptyTitle: String? = null
    var emptyMessage: String? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.BaseRecyclerView, defStyleAttr, 0
        )
        emptyIcon = typedArray.getDrawable(R.styleable.BaseRecyclerView_emptyIcon)
        emptyTitle = typedArray.getString(R.styleable.BaseRecyclerView_emptyTitle)
        emptyMessage = typedArray.getString(R.styleable.BaseRecyclerView_emptyMessage)
        // Returns the TypedArray to the shared pool, so it must come after all three reads.
        typedArray.recycle()
    }

    /**
     * Set up the full [GridLayoutAnimationController.AnimationParameters] so the
     * GridLayoutAnimationController can animate by row and column instead of a flat child index.
     */
    override fun attachLayoutAnimationParameters(
        child: View,
        params: ViewGroup.LayoutParams,
        index: Int,
        count: Int
    ) {
        val layoutManager = layoutManager
        // Without an adapter, or with any other layout manager, the default flat-index parameters
        // are used.
        if (adapter != null && layoutManager is GridLayoutManager) {
            val gridLayoutParams = params.layoutAnimationParameters
                    as? GridLayoutAnimationController.AnimationParameters
                ?: GridLayoutAnimationController.AnimationParameters().also {
                    params.layoutAnimationParameters = it
                }
            gridLayoutParams.count = count
            gridLayoutParams.index = index
            val columnsCount = layoutManager.spanCount
            gridLayoutParams.columnsCount = columnsCount
            // Integer division drops a partly filled row: 7 children over 3 columns give 2 rows.
            gridLayoutParams.rowsCount = count / columnsCount
            // Positions are counted back from the last child, which always lands in the last
            // column of the last row. For example, with count 6 and 3 columns, index 4 gives
            // inverted 1, column 1, row 1, and index 0 gives inverted 5, column 0, row 0.
            val invertedIndex = count - 1 - index
            gridLayoutParams.column = columnsCount - 1 - invertedIndex % columnsCount
            gridLayoutParams.row = (count / columnsCount - 1) - invertedIndex / columnsCount
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }

}
