/*
 * A RecyclerView that reads an optional empty-state icon, title and message from styled XML
 * attributes when it is built, and that supplies per-child grid positions for layout animations.
 * When the layout manager is a GridLayoutManager, each child's row and column come from its index
 * and the span count, so a GridLayoutAnimationController can stagger it. Any other layout manager
 * falls back to RecyclerView's default parameters.
 */
package com.landerel.maf.ui.base.adapters.recyclerview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIdArrays

open class BaseRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyle: Int = 0): RecyclerView(context, attrs, defStyle) {

  var emptyIcon: Drawable? = null
  var emptyMessage: String? = null
  var emptyTitle: String?= null


  init {

    // Styled index 0 fills the icon, 1 the message and 2 the title. An attribute missing from XML
    // leaves its field null.
    context.obtainStyledAttributes(attrs, ResourceIdArrays.ID_ARRAY_TWO, defStyle, 0).also{ attributes ->

      emptyIcon = attributes.getDrawable(0)
      emptyTitle = attributes.getString(2)
      emptyMessage = attributes.getString(1)



      attributes.recycle()
    }

  }
  override fun attachLayoutAnimationParameters(child: View, params: ViewGroup.LayoutParams, index: Int, count: Int) {

    val layoutManager = layoutManager

    if(adapter != null && layoutManager is GridLayoutManager){

      var animationParameters = params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters

      //create it if not available
      if(animationParameters == null){
        animationParameters = GridLayoutAnimationController.AnimationParameters()
        params.layoutAnimationParameters = animationParameters
      }

      animationParameters.count = count
      animationParameters.index = index
      val columns = layoutManager.spanCount
      animationParameters.columnsCount = columns
      // This is ceiling division, so 10 children in 3 columns give (10 + 2) / 3 = 4 rows.
      animationParameters.rowsCount = (count + columns - 1) / columns

      // Positions are counted back from the last child, so the last child lands in the
      // bottom-right cell and any short row ends up at the top. With count 10 and 3 columns, index
      // 9 maps to row 3, column 2, and index 0 maps to row 0, column 2.
      val invertedIndex = count - 1 - index
      animationParameters.column = columns - 1 - (invertedIndex % columns)
      animationParameters.row = animationParameters.rowsCount - 1 - invertedIndex / columns
    }else{
      (super.attachLayoutAnimationParameters(child, params, index, count))
    }
  }
}
