/*
 * Clickable span for a terms link. A click opens the fragment's web view with the URL extracted
 * from termsAndConditionsUrl and the terms title. Drawing keeps the default link style, then
 * forces underlined white text.
 */
package app.product.details.listeners

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.binding.ViewBindingAdaptersKt.extractUrlParameter
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew

class TermsLinkSpan(private val fragment: SMBUProductDetailsFragmentNew) : ClickableSpan() {
    override fun onClick(view: View) {
        fragment.viewModel.apply {
            // Inside apply, termsAndConditionsUrl is read from the fragment's view model.
            fragment.openWebView(
                extractUrlParameter(termsAndConditionsUrl),
                fragment.getString(R.string.terms_conditions)
            )
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // The super call applies the default link colour and underline first, and the two lines
        // after it override them.
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = true
        textPaint.color = Color.WHITE
    }
}
