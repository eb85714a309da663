/*
 * Notify-me dialog fragment that optionally asks for an email address. The model from the
 * arguments decides whether input is validated, and only valid or unvalidated input reaches
 * onInputConfirm.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import app.bottomsheet.BaseBindingDialogFragment
import app.ui.binding.NotifyMeDialogBinding
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.helper.NotifyMeDialogModel

class NotifyMeDialogFragment : BaseBindingDialogFragment<NotifyMeDialogBinding>(R.layout.dialog_pdp_notify_me),
    DialogActionListener {

    var onInputConfirm: ((dialog: Dialog?, inputText: String?) -> Unit)? = null

    /**
     * Receives a non-null Dialog, while onInputConfirm's dialog parameter is nullable.
     */
    var negativeListener: ((dialog: Dialog) -> Unit)? = null

    private var dialogModel: NotifyMeDialogModel? = null

    override fun onPositiveClick() {
        // A null editTextHint marks a dialog without an input field, so the text is passed on
        // unvalidated.
        if (dialogModel?.editTextHint == null) {
            // block executes if a dialog has no edit texts only title, text and buttons
            dialog?.let { dialog ->
                onInputConfirm?.invoke(dialog, getViewBinding().et2.text.toString())
            } ?: dismiss()
        } else {
            if (Patterns.EMAIL_ADDRESS.matcher(getViewBinding().et2.text.toString()).matches()) {
                // Clears an error left over from an earlier failed attempt.
                getViewBinding().inputLayout.error = null
                // As with the negative button, this dismisses when there is no dialog or
                // onInputConfirm is unset.
                dialog?.let { dialog ->
                    onInputConfirm?.invoke(dialog, getViewBinding().et2.text.toString())
                } ?: dismiss()
            } else {
                // An invalid address keeps the dialog open and shows the error under the field.
                getViewBinding().inputLayout.error = requireActivity().getString(R.string.validation_email_invalid)
            }
        }
    }

    override fun onNegativeClick() {
        dialog?.let { dialog -> negativeListener?.invoke(dialog) } ?: dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a NotifyMeDialogModel argument; a missing one makes the cast throw.
        dialogModel = arguments?.get("KEY_DIALOG_MODEL") as NotifyMeDialogModel
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Without a model the dialog stays cancelable.
        isCancelable = dialogModel?.isCancelable ?: true
    }

    override fun initViews() {
        getViewBinding().apply {
            setStateModel(this@NotifyMeDialogFragment)
            setDialogModel(this@NotifyMeDialogFragment.dialogModel)
            // Lets links inside the title text respond to taps.
            titleText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
