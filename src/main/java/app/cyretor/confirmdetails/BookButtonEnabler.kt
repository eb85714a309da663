/*
 * Callback that receives whether the form may be confirmed and applies it to the fragment's book
 * button through setViewEnabledDimmed, read fresh on each call.
 */
package app.cyretor.confirmdetails

import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment

internal class BookButtonEnabler(
    private val fragment: CyreTorConfirmDetailsFragment,
) : (Boolean) -> Unit {
    override fun invoke(canConfirm: Boolean) {
        val button = fragment.viewBinding.bookMySessionButton
        setViewEnabledDimmed(button, canConfirm)
    }
}
