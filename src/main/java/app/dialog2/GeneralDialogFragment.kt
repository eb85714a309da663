/*
 * Shows a general two-button dialog described by a DialogModel from the arguments. onCreate reads
 * the model, and initViews binds it and hides the icon when the model has no image. onResume makes
 * the window background transparent and applies the model's cancelable flag. Each button calls its
 * callback with the dialog, or dismisses when no callback is set.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.bottomsheet.BaseBindingDialogFragment
import app.databinding2.DialogBindingBase
import com.belongi.citycenter.R
import com.dranotix.malls.commons.ui_components.dialogs.DialogModel

class GeneralDialogFragment : BaseBindingDialogFragment<DialogBindingBase>(R.layout.layout_dialog_general),
    DialogButtonListener {

    var positiveCallback: ((Dialog) -> Unit)? = null
    var negativeCallback: ((Dialog) -> Unit)? = null

    companion object {
        val TAG: String? = GeneralDialogFragment::class.simpleName
    }

    private var dialogModel: DialogModel? = null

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
        dialogModel = arguments?.get("KEY_DIALOG_MODEL") as DialogModel
    }

    override fun onResume() {
        super.onResume()
        // Clears the default window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This runs on every resume; without a model the dialog stays cancelable.
        isCancelable = dialogModel?.isCancelable ?: true
    }

    override fun initViews() {
        getViewBinding().actionListener = this
        getViewBinding().dialogModel = dialogModel
        if (dialogModel?.imageRes == null) {
            getViewBinding().iconImage.visibility = View.GONE
        }
    }
}
