/*
 * Keeps the story progress bars in step with the story pager when its page changes. On the last
 * page it rebuilds the bars, jumps back to page 0 without animation and restarts the stories.
 * Otherwise it compares the pager's current item with the owner's lastPosition. Moving forward
 * pauses the progress view and marks the current bar active, while moving back or staying flags
 * the view as reversed and marks the bar inactive. Both happen only when the view is neither
 * paused nor reversed, and lastPosition is updated afterwards.
 */
package app.store.detail2

import app.databinding.StoriesBinding
import com.dranotix.malls.commons.ui_components.PausableProgressBar
import com.dranotix.malls.commons.ui_components.StoriesProgressView

class StoryPageChangeAction(
    private val storiesBinding: StoriesBinding,
    private val owner: NewStoreDetailAdapter
) :
    (Int) -> Unit {
    override fun invoke(page: Int) {
        // The pager's own current item is used here, not the page argument.
        val position: Int = storiesBinding.pager.currentItem
        val itemCount: Int? = storiesBinding.pager.adapter?.itemCount
        // On the last page the stories start over from the first one
        if (itemCount != null && position == itemCount - 1) {
            storiesBinding.storiesProgress.rebuildBars()
            storiesBinding.pager.setCurrentItem(0, false)
            storiesBinding.pager.requestTransform()

            storiesBinding.storiesProgress.setStoriesCount(owner.storiesCount)
            // Each story lasts 8000 ms, which is 8 seconds.
            storiesBinding.storiesProgress.setStoryDuration(8000L)
            storiesBinding.storiesProgress.startStories()
            owner.lastPosition = 0
            return
        }
        // Example: with lastPosition 1, position 2 counts as forward, while position 1 again takes
        // the else branch.
        if (position > owner.lastPosition) {
            val storiesProgressView: StoriesProgressView = storiesBinding.storiesProgress
            if (!storiesProgressView.getIsPaused() && !storiesProgressView.getIsReversed()) {
                val counter: Int = storiesProgressView.getCurrentIndex()
                // A negative index means there is no current bar, so no bar is touched.
                if (counter >= 0) {
                    val view: PausableProgressBar = storiesProgressView.getBars().get(counter)
                    storiesProgressView.setIsPaused(true)
                    view.setActive(true)
                }
            }
        } else {
            val storiesProgressView: StoriesProgressView = storiesBinding.storiesProgress
            if (!storiesProgressView.getIsPaused() && !storiesProgressView.getIsReversed()) {
                val counter: Int = storiesProgressView.getCurrentIndex()
                if (counter >= 0) {
                    val view: PausableProgressBar = storiesProgressView.getBars().get(counter)
                    storiesProgressView.setIsReversed(true)
                    view.setActive(false)
                }
            }
        }
        owner.lastPosition = position
    }
}
