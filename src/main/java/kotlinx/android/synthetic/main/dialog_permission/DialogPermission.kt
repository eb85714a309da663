// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.dialog_permission.

package kotlinx.android.synthetic.main.dialog_permission

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R

/**
 * Each getter returns null while the fragment has no view (before onCreateView, after
 * onDestroyView) or when the view holds no such id. Each read repeats the findViewById search.
 */
val Fragment.buttonContinue: Button? get() = view?.findViewById(R.id.buttonContinue)
val Fragment.buttonLocationAllow: Button? get() = view?.findViewById(R.id.buttonLocationAllow)
val Fragment.buttonBluetoothTurnOn: Button? get() = view?.findViewById(R.id.buttonBluetoothTurnOn)
val Fragment.textLocationStatus: TextView? get() = view?.findViewById(R.id.textLocationStatus)
val Fragment.textBluetoothStatus: TextView? get() = view?.findViewById(R.id.textBluetoothStatus)
