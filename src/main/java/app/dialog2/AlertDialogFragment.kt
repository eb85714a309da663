/*
 * Shows a one-button alert whose text comes from an InfoDialogModel in the arguments; onCreate
 * reads the model and initViews binds it with this fragment as the listener.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.bottomsheet.BaseBindingDialogFragment
import app.databinding2.PrimaryButtonBinding
import app.tabs.InfoDialogModel
import com.belongi.citycenter.R

class AlertDialogFragment : BaseBindingDialogFragment<PrimaryButtonBinding>(R.layout.dialog_maf_alert),
    AlertDialogListener {

    var positiveCallback: ((Dialog) -> Unit)? = null

    companion object {
        val TAG: String? = AlertDialogFragment::class.simpleName
    }

    private var alertModel: InfoDialogModel? = null

    /**
     * With a callback set, the dialog stays open until the callback closes it.
     */
    override fun onPositiveClick() {
        if (dialog != null && (positiveCallback != null))
            positiveCallback?.invoke(dialog!!)
        else
            dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold an InfoDialogModel under this key, or the cast throws.
        alertModel = arguments?.get("KEY_DIALOG_MODEL") as InfoDialogModel
    }

    override fun initViews() {
        getViewBinding().viewModel = this
        getViewBinding().item = alertModel
    }
}
