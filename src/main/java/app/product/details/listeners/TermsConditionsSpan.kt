/*
 * Clickable text span that opens the terms and conditions page. On click it passes the view
 * model's termsAndConditionsUrl through extractUrlParameter and opens a web view titled with the
 * terms_conditions string. It draws its text white and underlined.
 */
package app.product.details.listeners

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.binding.ViewBindingAdaptersKt.extractUrlParameter
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew

internal class TermsConditionsSpan(
    private val fragment: SMBUProductDetailsFragmentNew
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val fragment = this.fragment
        // The cast throws ClassCastException if the fragment's viewModel is of any other type.
        val extractedUrl = extractUrlParameter((fragment.viewModel as ProductOptionsViewModel).termsAndConditionsUrl)
        val string = fragment.getString(R.string.terms_conditions)
        fragment.openWebView(extractedUrl, string)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link colour and underline first, and the two lines after it override
        // them.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.setColor(Color.WHITE)
    }
}
