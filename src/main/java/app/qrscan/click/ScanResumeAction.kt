/*
 * Runs when the product dialog is dismissed: restarts the scanner, clears the showing flag so new
 * results are accepted again, and refreshes the bag count.
 */
package app.qrscan.click

import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment

import app.oblevio.bag.ShoppingBagRepository

class ScanResumeAction(private val fragment: QRScanFragment) : () -> Unit {

    override fun invoke() {
        fragment.restartScanner()
        fragment.isShowingProduct = false
        fragment.viewBinding.setShoppingBagCount(ShoppingBagRepository.getInstance().itemCount.value)
    }
}
