/*
 * Reacts when one story progress bar finishes and moves the StoriesProgressView forward or back.
 * In reverse mode it tells the listener to go back, resets the previous bar, decrements the shared
 * current index and restarts that bar; at the first bar it restarts the current one. Otherwise it
 * starts the next bar and notifies onNext, or calls onComplete after the last bar. It reads and
 * writes the progress view's currentIndex, isReversed and isPaused fields.
 */
package app.mall.ui;

import android.view.View;
import android.view.animation.ScaleAnimation;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.PausableProgressBar;
import com.dranotix.malls.commons.ui_components.StoriesProgressView;

public class StoryProgressCallback implements PausableProgressBar.ProgressListener {
    public final StoriesProgressView progressView;

    public final int index;

    public StoryProgressCallback(StoriesProgressView progressView, int i) {
        this.progressView = progressView;
        this.index = i;
    }

    public void onFinished() {
        // Reverse mode is one-shot: it is cleared below, so the next finish moves forward again.
        if (this.progressView.isReversed) {
            StoriesProgressView.StoriesListener storiesListener = this.progressView.listener;
            if (storiesListener != null) {
                storiesListener.onPrevious();
            }
            StoriesProgressView storiesProgressView = this.progressView;
            int currentIndex = storiesProgressView.currentIndex;
            // For example, with currentIndex 2 the bar at index 1 is reset and restarted, and
            // currentIndex becomes 1.
            if (currentIndex - 1 >= 0) {
                // Reset the previous bar and replay it
                int previous = currentIndex - 1;
                PausableProgressBar previousBar = storiesProgressView.bars.get(previous);
                previousBar.maxProgress.setBackgroundResource(R.color.progress_secondary);
                previousBar.maxProgress.setVisibility(View.VISIBLE);
                ScaleAnimation scaleAnimation = previousBar.progressAnimation;
                if (scaleAnimation != null) {
                    // The listener is removed before cancelling so the cancelled animation does
                    // not report to it.
                    scaleAnimation.setAnimationListener(null);
                    previousBar.progressAnimation.cancel();
                }
                this.progressView.bars.get(--this.progressView.currentIndex).start();
            } else {
                // At index 0 there is no earlier bar, so the current bar replays instead.
                storiesProgressView.bars.get(currentIndex).start();
            }
            this.progressView.isReversed = false;
            return;
        }
        int next = this.progressView.currentIndex + 1;
        // For example, with three bars and currentIndex 2, next is 3, which exceeds 2, so
        // onComplete runs instead of starting a bar. This branch does not change currentIndex.
        if (next <= this.progressView.bars.size() - 1) {
            StoriesProgressView.StoriesListener nextListener = this.progressView.listener;
            if (nextListener != null) {
                nextListener.onNext();
            }
            this.progressView.bars.get(next).start();
        } else {
            StoriesProgressView.StoriesListener completeListener = this.progressView.listener;
            if (completeListener != null) {
                completeListener.onComplete();
            }
        }
        // Only the forward path clears the pause flag; the reverse path returns before this line.
        this.progressView.isPaused = false;
    }
}
