/*
 * Centers a horizontal carousel's items. It pads both sides by half the free width so the end
 * items can reach the middle, then scrolls back to the carousel's current position. It runs as a
 * Runnable and needs at least one laid-out child, because the padding comes from the first child's
 * width.
 */
package app.mall.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.HorizontalCarouselRecyclerView;

public final class CarouselCenterRunnable implements Runnable {
    public final HorizontalCarouselRecyclerView carousel;

    public CarouselCenterRunnable(HorizontalCarouselRecyclerView horizontalCarouselRecyclerView) {
        this.carousel = horizontalCarouselRecyclerView;
    }

    @Override
    public final void run() {
        HorizontalCarouselRecyclerView carousel = this.carousel;
        // With no children there is no item width to measure, so nothing happens.
        if (carousel.getChildCount() > 0) {
            // Pad both sides so the first and last items can sit in the center
            int padding = (carousel.getWidth() / 2) - (carousel.getChildAt(0).getWidth() / 2);
            carousel.setPadding(padding, 0, padding, 0);
            int currentIndex = carousel.getCurrentPosition();
            RecyclerView.Adapter adapter = carousel.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            if (itemCount != 0) {
                // A position of -1 or 0 scrolls to the first item and a positive one to itself.
                // Any other negative position, and an empty or missing adapter, leave the scroll
                // as it is.
                if (currentIndex == -1 && itemCount > 0) {
                    carousel.scrollToPosition(0);
                } else if (currentIndex == 0) {
                    carousel.scrollToPosition(0);
                } else if (currentIndex > 0) {
                    carousel.scrollToPosition(currentIndex);
                }
            }
        }
    }
}
