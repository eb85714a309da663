/*
 * Turns RecyclerView scroll callbacks into snap-position change events. Depending on behavior,
 * either onScrolled or onScrollStateChanged (idle only) calls maybeNotifySnapPositionChange. That
 * method asks snapHelper for the current snap position and compares it with the last one stored.
 * The listener fires only when the two differ, so repeated callbacks on the same item stay silent.
 * behavior is a var, so the trigger can be switched while attached.
 */
package i.a0.a.g.f.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.ui.util.getSnapPosition

/**
 * Scroll listener that reports the snapped position to the listener whenever it changes, either
 * while scrolling or once scrolling comes to rest, as behavior says.
 */
class SnapHelperCallbacks(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * This is the last position seen. It starts at NO_POSITION, so the first snap position other
     * than NO_POSITION is reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        if (this.snapPosition != snapPosition) {
            onSnapPositionChangeListener?.onSnapPositionChange(snapPosition)
            // The position is stored even when no listener is set, so a listener attached later
            // hears only later changes.
            this.snapPosition = snapPosition
        }
    }
}
