/*
 * Acts as a Boolean callback that hands each status it receives, together with the fragment's
 * submit button, to setViewEnabledDimmed.
 */
package app.stylist.sessionrequest.confirmdetails

import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

internal class BookButtonBinder(
    private val fragment: StylistConfirmDetailsFragment
) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) {
        // The binding is read at call time, so the fragment's view binding must exist whenever
        // this fires.
        val views = fragment.viewBinding.submitButton
        setViewEnabledDimmed(views, status)
    }
}
