/*
 * A horizontal RecyclerView that snaps one item at a time and can drive a CircleIndicator2.
 * setupWithIndicator must be called to make it work. It sets a horizontal LinearLayoutManager,
 * attaches a PagerSnapHelper, and registers an observer that posts CarouselCenterRunnable whenever
 * the adapter reports a full data change. It then sets the adapter and ties the indicator to the
 * same snap helper. currentPosition changes only through setCurrentPosition.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.mall.ui.CarouselCenterRunnable
import me.relex.circleindicator.CircleIndicator2

class HorizontalCarouselRecyclerView : RecyclerView {

    /**
     * Only the XML constructor exists, so this view is meant to be inflated from a layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val snapHelper = PagerSnapHelper()

    var currentPosition = 0
        private set

    private var indicator: CircleIndicator2? = null

    fun <T : RecyclerView.ViewHolder> setupWithIndicator(
        newAdapter: Adapter<T>,
        indicator: CircleIndicator2?,
    ) {
        this.indicator = indicator

        this.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        this.snapHelper.attachToRecyclerView(this)

        newAdapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onChanged() {
                // Only onChanged is overridden, so item-range notifications do not re-center the
                // carousel.
                this@HorizontalCarouselRecyclerView.post(CarouselCenterRunnable(this@HorizontalCarouselRecyclerView))
            }
        })
        this.adapter = newAdapter

        // The indicator shares the carousel's snap helper so the two agree on the current page; a
        // null indicator skips this step.
        this.indicator?.attachToRecyclerView(this, this.snapHelper)

    }

    fun setCurrentPosition(position: Int) {
        this.currentPosition = position
    }


}
