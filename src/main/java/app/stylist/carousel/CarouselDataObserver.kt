/*
 * Only a full onChanged notification posts a CarouselScrollRunnable to the carousel, so it runs
 * later on the UI thread, not inside the callback.
 */
package app.stylist.carousel

import androidx.recyclerview.widget.RecyclerView
import com.dranotix.malls.features.norlemex.utils.HorizontalCarouselRecyclerView

class CarouselDataObserver(private val carousel: HorizontalCarouselRecyclerView) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        carousel.post(CarouselScrollRunnable(carousel))
    }
}
