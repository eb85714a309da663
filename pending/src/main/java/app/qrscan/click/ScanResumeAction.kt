package app.qrscan.click

import app.oblevio.bag.ShoppingBagRepository

class ScanResumeAction(private val fragment: QRScanFragment) : () -> Unit {

    override fun invoke() {
        // Runs when the product dialog closes. It also re-reads the bag count from the repository.
        fragment.restartScanner()
        fragment.isShowingProduct = false
        fragment.viewBinding.setBagCount(ShoppingBagRepository.get().totalQuantity.value)
    }
}
