/*
 * Shows a two-button confirmation dialog built from a ConfirmDialogModel in the arguments, which
 * the binding receives as imageModel. Each button runs its callback with the dialog when one is
 * set; otherwise it dismisses.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.bottomsheet.BaseBindingDialogFragment
import app.databinding2.ImageDialogBinding
import app.tabs.ConfirmDialogModel
import com.belongi.citycenter.R

class ConfirmationDialogFragment : BaseBindingDialogFragment<ImageDialogBinding>(R.layout.dialog_maf_confirmation),
    ConfirmationDialogListener {

    var positiveCallback: ((Dialog) -> Unit)? = null
    var negativeCallback: ((Dialog) -> Unit)? = null

    companion object {
        val TAG: String? = ConfirmationDialogFragment::class.simpleName
    }

    private var confirmationModel: ConfirmDialogModel? = null

    /**
     * A set callback replaces the default dismiss, so the callback must close the dialog.
     */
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
        // Throws if the arguments hold no ConfirmDialogModel under this key.
        confirmationModel = arguments?.get("KEY_DIALOG_MODEL") as ConfirmDialogModel
    }

    override fun initViews() {
        getViewBinding().viewModel = this
        getViewBinding().imageModel = confirmationModel
    }
}
