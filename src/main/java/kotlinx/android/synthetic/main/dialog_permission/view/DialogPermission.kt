// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.dialog_permission (View receiver).

package kotlinx.android.synthetic.main.dialog_permission.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.belongi.citycenter.R

/**
 * These getters are declared non-null, so reading one on a view that lacks the id fails at the
 * read instead of giving null. The search covers the receiver and its descendants, so any ancestor
 * of these views works as receiver.
 */
val View.buttonBluetoothTurnOn: Button get() = findViewById(R.id.buttonBluetoothTurnOn)
val View.textBluetoothStatus: TextView get() = findViewById(R.id.textBluetoothStatus)
val View.textBluetoothTitle: TextView get() = findViewById(R.id.textBluetoothTitle)
val View.textBluetoothDescription: TextView get() = findViewById(R.id.textBluetoothDescription)
val View.imageBluetoothLogo: ImageView get() = findViewById(R.id.imageBluetoothLogo)
val View.viewSeparatorMid: View get() = findViewById(R.id.viewSeparatorMid)
/**
 * Only the View receiver has this getter; the Fragment-receiver package offers five of these
 * names.
 */
val View.textLocationPermissionDescription: TextView get() = findViewById(R.id.textLocationPermissionDescription)
