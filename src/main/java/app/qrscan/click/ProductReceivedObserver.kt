/*
 * Opens the product details dialog for a scanned product, one at a time, and logs a
 * successful-scan event. The fragment's isShowingProduct flag is set before the dialog is shown,
 * so later product posts are ignored until ScanResumeAction, attached as the dismiss callback,
 * clears the flag and restarts the scanner.
 */
package app.qrscan.click

import android.os.Bundle

import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct
import app.norlemex.productdetails.sheet.ProductDetailsDialog
import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment

class ProductReceivedObserver(private val fragment: QRScanFragment) : (ObleVioProduct) -> Unit {

    override fun invoke(product: ObleVioProduct) {
        if (!fragment.isShowingProduct) {
            val childFragmentManager = fragment.childFragmentManager
            fragment.isShowingProduct = true
            ProductDetailsDialog().also { dialog ->
                dialog.arguments = Bundle().apply { putParcelable("KEY_PACKAGE_DETAILS", product) }
                dialog.onDismissCallback = ScanResumeAction(fragment)
                dialog.show(childFragmentManager, ProductDetailsDialog::class.java.simpleName)
                fragment.analyticsManager.logFirebaseEvent("sotf_scanscreen_success", null)
            }
        }
    }
}
