package app.util.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import i.a0.a.g.f.widget.OnSnapPositionChangeListener
import i.a0.a.g.f.widget.SnapHelperCallbacks

/**
 * Attaches the snap helper and reports the snapped position to the listener as behavior says.
 */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapHelperCallbacks.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapHelperCallbacks(snapHelper, behavior, onSnapPositionChangeListener))
}
