/*
 * Shows a scan failure on the fragment and logs a failed-scan event, but does nothing while a
 * product dialog is open.
 */
package app.qrscan.click

import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment

class ErrorObserver(private val fragment: QRScanFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (!fragment.isShowingProduct) {
            fragment.displayError(throwable)
            fragment.analyticsManager.logFirebaseEvent("sotf_scanscreen_failed", null)
        }
    }
}
