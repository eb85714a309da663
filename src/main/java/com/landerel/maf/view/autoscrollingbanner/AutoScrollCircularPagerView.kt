/*
 * Fills the frame with a horizontal RecyclerView. Each scheduleAutoScroll posts the
 * AutoScrollRunnable once, after autoScrollDelayMillis. Detaching removes any pending post.
 */
package com.landerel.maf.view.autoscrollingbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.indoor.banner.AutoScrollRunnable

/**
 * A horizontal banner list that moves on to its next page every [autoScrollDelayMillis] while
 * auto scrolling is scheduled.
 */
class AutoScrollCircularPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    @JvmField
    var currentPosition = 0

    /**
     * Read at each schedule, so a change takes effect from the next post.
     */
    var autoScrollDelayMillis = 3_000L

    private val autoScroll = AutoScrollRunnable(this)

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun scheduleAutoScroll() {
        // Each call adds another post; cancelAutoScroll removes all of them.
        postDelayed(autoScroll, autoScrollDelayMillis)
    }

    fun cancelAutoScroll() {
        removeCallbacks(autoScroll)
    }

    override fun onDetachedFromWindow() {
        cancelAutoScroll()
        super.onDetachedFromWindow()
    }
}
