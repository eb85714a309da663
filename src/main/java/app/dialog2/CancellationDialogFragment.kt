/*
 * Shows a two-button cancellation prompt from a CancellationDialogModel in the arguments. onCreate
 * reads the model before initViews binds it, and each button calls its own callback or, if none is
 * set, dismisses.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.bottomsheet.BaseBindingDialogFragment
import app.databinding2.CancellationDialogBinding
import com.belongi.citycenter.R
import com.dranotix.malls.commons.helpers.models.CancellationDialogModel

class CancellationDialogFragment : BaseBindingDialogFragment<CancellationDialogBinding>(R.layout.dialog_maf_cancellation),
    CancellationDialogListener {

    /**
     * When set, the callback gets the dialog and must dismiss it itself.
     */
    var positiveCallback: ((Dialog) -> Unit)? = null
    var negativeCallback: ((Dialog) -> Unit)? = null

    companion object {
        val TAG: String? = CancellationDialogFragment::class.simpleName
    }

    private var cancellationModel: CancellationDialogModel? = null

    override fun onPositiveClick() {
        if (dialog != null && (positiveCallback != null))
            positiveCallback?.invoke(dialog!!)
        else
            dismiss()
    }

    override fun onNegativeClick() {
        if (dialog != null && (negativeCallback != null))
            negativeCallback?.invoke(dialog!!)
        else
            dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs a CancellationDialogModel under this key; if the arguments are absent,
        // the cast throws.
        cancellationModel = arguments?.get("KEY_DIALOG_MODEL") as CancellationDialogModel
    }

    override fun initViews() {
        getViewBinding().setViewModel(this)
        getViewBinding().setDialogModel(cancellationModel)
    }
}
