package com.dranotix.malls.features.norlemex.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.stylist.carousel.CarouselScrollRunnable
import me.relex.circleindicator.CircleIndicator2

class HorizontalCarouselRecyclerView(context: Context, attrs: AttributeSet):
    RecyclerView(context, attrs) {
    /**
     * The indicator shares this snap helper, so its dots follow the page that snaps into view.
     */
    @JvmField val snapHelper = PagerSnapHelper()
    @JvmField var indicator: CircleIndicator2? = null
    var currentPosition: Int = 0

    /**
     * Call this after assigning indicator. Nothing happens while it is null.
     */
    fun setupIndicator() {
         indicator?.apply {
             attachToRecyclerView(this@HorizontalCarouselRecyclerView, snapHelper)
         }
    }

    /** The adapter is in place: the indicator gets its dots. */
    fun onAdapterSet() = setupIndicator()

    /**
     * After an item was added or removed: the dots are redrawn for the new count and the carousel
     * scrolls back to currentPosition.
     */
    fun refresh() {
        indicator?.createIndicators(adapter?.itemCount ?: 0, currentPosition.coerceAtLeast(0))
        post(CarouselScrollRunnable(this))
    }
}
