/*
 * Dialog fragment for confirming an address removal. It takes a ConfirmationDialogModel from its
 * arguments and hands its button clicks to caller-set listeners, dismissing itself when there is
 * no dialog or no listener.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import app.bottomsheet.BaseBindingDialogFragment
import app.ui.binding.ActionButtonBinding
import com.belongi.citycenter.R

class RemoveAddressDialogFragment : BaseBindingDialogFragment<ActionButtonBinding>(R.layout.dialog_remove_address), RemoveAddressDialogListener {

    companion object {
        val TAG = this::class.simpleName
    }

    var positiveListener: ((dialog: Dialog?) -> Unit)? = null

    var negativeListener: ((dialog: Dialog?) -> Unit)? = null

    private var dialogModel: ConfirmationDialogModel? = null

    /**
     * The listener call yields null when the listener is unset, so the elvis dismisses in that
     * case as well as when there is no dialog.
     */
    override fun onPositiveClick() {
        dialog?.let { dialog -> positiveListener?.invoke(dialog) } ?: dismiss()
    }

    override fun onNegativeClick() {
        dialog?.let { dialog -> negativeListener?.invoke(dialog) } ?: dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a ConfirmationDialogModel argument; a missing one makes the cast throw.
        dialogModel = arguments?.get("KEY_DIALOG_MODEL") as ConfirmationDialogModel
    }

    override fun initViews() {
        // This fragment serves as the click listener for the layout, and the model as its content.
        getViewBinding().setSecondaryState(this)
        getViewBinding().setPrimaryState(dialogModel)
    }
}
