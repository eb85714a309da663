/*
 * Forwards a click only when intervalMillis have passed since the last click it forwarded. With
 * 1000, two clicks 400 ms apart forward only the first, and a dropped click does not restart the
 * timer.
 */
package i.a0.a.g.f.widget

import android.os.SystemClock
import android.view.View

class SafeClickListener @JvmOverloads constructor(
    private var intervalMillis: Int = 1000, private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }

}
