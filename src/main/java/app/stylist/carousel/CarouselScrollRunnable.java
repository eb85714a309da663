/*
 * A Runnable that, once the carousel has child views, pads it horizontally so one item can sit
 * centred, then restores the carousel's current position.
 */
package app.stylist.carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.features.norlemex.utils.HorizontalCarouselRecyclerView;

public final class CarouselScrollRunnable implements Runnable {

    public final HorizontalCarouselRecyclerView carousel;

    public CarouselScrollRunnable(HorizontalCarouselRecyclerView horizontalCarouselRecyclerView) {
        this.carousel = horizontalCarouselRecyclerView;
    }

    // Pads the carousel so the first child is centred, then scrolls to the stored position.
    @Override
    public final void run() {
        int position;
        // Until a child exists, the width of child 0 is unknown, and the run does nothing at all,
        // not even the padding.
        if (carousel.getChildCount() > 0) {
            // Example: a 1080px-wide carousel whose first child is 600px wide gets 540 - 300 =
            // 240px of padding on each side, which lets the first and last items rest in the
            // centre.
            int horizontalOffset = (carousel.getWidth() / 2) - (carousel.getChildAt(0).getWidth() / 2);
            carousel.setPadding(horizontalOffset, 0, horizontalOffset, 0);
            position = carousel.getCurrentPosition();
            RecyclerView.Adapter adapter = carousel.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            // With no adapter or no items nothing scrolls. A position of -1 is treated like 0, and
            // any other negative value leaves the scroll position untouched.
            if (itemCount != 0) {
                if (position == -1 && itemCount > 0) {
                    carousel.scrollToPosition(0);
                } else if (position == 0) {
                    carousel.scrollToPosition(0);
                } else if (position > 0) {
                    carousel.scrollToPosition(position);
                }
            }
        }
    }
}
