/*
 * Reacts after each edit of the watched field: non-empty text turns off validatedInput's error and
 * enables the cancel button, while empty text disables the button and leaves any error as it was.
 */
package app.payments.share

import android.text.Editable
import android.text.TextWatcher
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.shareBurn.PayWithShareFragment

class PayWithShareTextWatcher(private val fragment: PayWithShareFragment) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val textLength = s.toString().length
        if (textLength > 0) {
            fragment.viewBinding.validatedInput.isErrorEnabled = false
        }
        fragment.viewBinding.cancelButton.isEnabled = s.toString().isNotEmpty()
    }
}
