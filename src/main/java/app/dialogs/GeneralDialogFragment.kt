/*
 * Dialog fragment that reads a DialogModel from its arguments in onCreate and binds it to the
 * layout in initViews. It routes button clicks to the caller-set listeners and falls back to
 * dismissing itself.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.bottomsheet.BaseBindingDialogFragment
import app.ui.binding.DialogBinding
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.helper.DialogModel

class GeneralDialogFragment : BaseBindingDialogFragment<DialogBinding>(R.layout.dialog_general), DialogActionListener {

    companion object {
        private val TAG = this::class.simpleName
    }

    var positiveListener: ((dialog: Dialog) -> Unit)? = null

    var negativeListener: ((dialog: Dialog) -> Unit)? = null

    private var dialogModel: DialogModel? = null

    /**
     * The listener call yields null when positiveListener is unset, so the elvis dismisses both
     * when there is no dialog and when no listener is set. A set listener must close the dialog
     * itself.
     */
    override fun onPositiveClick() {
        dialog?.let { dialog -> positiveListener?.invoke(dialog) } ?: dismiss()
    }

    override fun onNegativeClick() {
        dialog?.let { dialog -> negativeListener?.invoke(dialog) } ?: dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast requires the argument to be present and a DialogModel; a missing
        // argument throws here.
        dialogModel = arguments?.get("KEY_DIALOG_MODEL") as DialogModel
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Without a model the dialog stays cancelable.
        isCancelable = dialogModel?.isCancelable ?: true
    }

    override fun initViews() {
        // Exposes this fragment to the layout as dialogState, next to the model.
        getViewBinding().dialogState = this
        getViewBinding().dialogModel = dialogModel
    }



}
