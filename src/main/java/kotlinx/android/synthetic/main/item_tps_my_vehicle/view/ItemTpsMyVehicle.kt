// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_tps_my_vehicle.

package kotlinx.android.synthetic.main.item_tps_my_vehicle.view

import android.view.View
import android.widget.TextView
import com.belongi.citycenter.R

val View.textPlate: TextView? get() = findViewById(R.id.textPlate)
val View.textPrivateRental: TextView? get() = findViewById(R.id.textPrivateRental)
val View.textDate: TextView? get() = findViewById(R.id.textDate)
val View.textAssociatedCardWarning: TextView? get() = findViewById(R.id.textAssociatedCardWarning)
