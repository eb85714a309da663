/*
 * Bottom sheet asking whether the picked mall becomes the default, reporting the choice through
 * onResult.
 */
package app.mall.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belongi.citycenter.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class SetDefaultMallDialog : BottomSheetDialogFragment() {

    /**
     * Gets true after "set as default" and false after "later". If no callback is set, both
     * buttons only dismiss the sheet.
     */
    var onResult: ((finishActivity: Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the bottom sheet places the view itself.
        return inflater.inflate(R.layout.dialog_default_mall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons dismiss the sheet before reporting, so the callback runs with the dismissal
        // already requested.
        view.findViewById<MaterialButton>(R.id.buttonSetAsDefault).setOnClickListener {
            dismiss()
            onResult?.invoke(true)
        }
        view.findViewById<MaterialButton>(R.id.buttonLater).setOnClickListener {
            dismiss()
            onResult?.invoke(false)
        }
    }
}
