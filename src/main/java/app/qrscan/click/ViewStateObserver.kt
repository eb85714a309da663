/*
 * Maps each view state to the progress indicator: Loading shows it, while Success and Error both
 * hide it. Comparing with == works because each state is a single object.
 */
package app.qrscan.click

import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment

class ViewStateObserver(private val fragment: QRScanFragment) : (QRScanningViewState) -> Unit {

    override fun invoke(state: QRScanningViewState) {
        if (state == QRScanningViewState.Loading) {
            fragment.showProgress()
        } else if (state == QRScanningViewState.Success) {
            fragment.hideProgress()
        } else if (state == QRScanningViewState.Error) {
            fragment.hideProgress()
        }
    }
}
