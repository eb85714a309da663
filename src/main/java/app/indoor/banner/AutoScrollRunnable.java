/*
 * Moves a pager forward one page on each run and then re-arms its timer, so a single posted
 * instance keeps the banner cycling.
 */
package app.indoor.banner;

import com.landerel.maf.view.autoscrollingbanner.AutoScrollCircularPagerView;

public final class AutoScrollRunnable implements Runnable {
    public final AutoScrollCircularPagerView pagerView;

    @Override
    public final void run() {
        // advance to the next page, then reschedule
        if (this.pagerView.recyclerView.getAdapter() != null) {
            // The pre-increment writes the new index back to the pager's shared field before the
            // scroll reads it.
            int position = ++this.pagerView.currentPosition;
            this.pagerView.recyclerView.smoothScrollToPosition(position);
        }
        // Rescheduling runs whether or not an adapter is attached.
        this.pagerView.cancelAutoScroll();
        this.pagerView.scheduleAutoScroll();
    }

    public AutoScrollRunnable(AutoScrollCircularPagerView pagerView) {
        this.pagerView = pagerView;
    }
}
