/*
 * No-argument callback that calls the fragment's navigateBackWithSelection each time it runs.
 */
package app.payments.share

import com.dranotix.malls.features.calnedex.presentation.paymentmethods.shareBurn.PayWithShareFragment

class OnRetryCallback(private val fragment: PayWithShareFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateBackWithSelection()
    }
}
