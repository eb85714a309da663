package app.qrscan.click

class ErrorObserver(private val fragment: QRScanFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Errors are not shown while a product dialog is open, so a failed scan cannot cover it.
        if (!fragment.isShowingProduct) {
            fragment.displayError(throwable)
            fragment.analyticsManager.trackEvent("sotf_scanscreen_failed", null)
        }
    }
}
