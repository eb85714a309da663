// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_details_nearest_parking_availability.

package kotlinx.android.synthetic.main.item_store_details_nearest_parking_availability.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belongi.citycenter.R

/**
 * Each read runs findViewById anew from the receiver, nothing is cached, and a missing id throws
 * because the types are non-null.
 */
val View.textParking: TextView get() = findViewById(R.id.textParking)
val View.textNoParking: TextView get() = findViewById(R.id.textNoParking)
/**
 * viewColor and textAvailableCount share their names and ids with the parking availability item's
 * accessors, so a file importing both packages must alias one of them.
 */
val View.viewColor: View get() = findViewById(R.id.viewColor)
val View.textAvailableCount: TextView get() = findViewById(R.id.textAvailableCount)
val View.layoutParkingPercentage: FrameLayout get() = findViewById(R.id.layoutParkingPercentage)
val View.textTakeMeThere: TextView get() = findViewById(R.id.textTakeMeThere)
val View.textParkingEntrance: TextView get() = findViewById(R.id.textParkingEntrance)
