/*
 * Ignores clicks that come within minIntervalMillis of the last accepted one. With 1000 ms, after
 * an accepted tap at 0, a tap at 400 is dropped and one at 1200 runs onSafeClick.
 */
package app.ui.common

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val minIntervalMillis: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val elapsedRealtime = SystemClock.elapsedRealtime()

        if (elapsedRealtime - lastClickTime < minIntervalMillis) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
