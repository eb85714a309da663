/*
 * Forwards an observed error to the guest information fragment's displayError; the receiver must
 * be that fragment or the cast throws.
 */
package app.checkout.ui

import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class ErrorObserver(private val receiver: Any) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        (receiver as GuestInformationFragment).run {
            displayError(p1)
        }
    }
}
