// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_parking_availability (View receiver).

package kotlinx.android.synthetic.main.item_parking_availability.view

import android.view.View
import android.widget.TextView
import com.belongi.citycenter.R
import com.github.lzyzsd.circleprogress.ArcProgress

/**
 * Every read searches the receiver and its descendants again, and nothing is cached, so a binder
 * that uses one of these views many times can keep it in a local.
 */
val View.viewColor: View get() = findViewById(R.id.viewColor)
val View.textFloor: TextView get() = findViewById(R.id.textFloor)
val View.textAvailableCount: TextView get() = findViewById(R.id.textAvailableCount)
val View.textOccupiedCount: TextView get() = findViewById(R.id.textOccupiedCount)
val View.layoutParkingAvailability: View get() = findViewById(R.id.layoutParkingAvailability)
val View.progressArc: ArcProgress get() = findViewById(R.id.progressArc)
/**
 * Declared non-null like the rest, so reading it on a view whose tree lacks this id fails at once
 * instead of yielding null.
 */
val View.txPercent: TextView get() = findViewById(R.id.txPercent)
