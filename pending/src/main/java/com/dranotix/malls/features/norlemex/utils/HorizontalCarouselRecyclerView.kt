package com.dranotix.malls.features.norlemex.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import me.relex.circleindicator.CircleIndicator2

class HorizontalCarouselRecyclerView(context: Context, attrs: AttributeSet):
    RecyclerView(context, attrs) {
    /**
     * The indicator shares this snap helper, so its dots follow the page that snaps into view.
     */
    private val snapHelper = PagerSnapHelper()
    var indicator: CircleIndicator2? = null
    var currentPosition: Int = 0

    /**
     * Call this after assigning indicator. Nothing happens while it is null.
     */
    fun setupIndicator() {
         indicator?.apply {
             attachToRecyclerView(this@HorizontalCarouselRecyclerView, snapHelper)
         }
    }
}
