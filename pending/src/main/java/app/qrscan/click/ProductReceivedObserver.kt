package app.qrscan.click

import android.os.Bundle

import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct
import com.dranotix.malls.features.norlemex.presentation.productdetails.ProductDetailsDialog

class ProductReceivedObserver(private val fragment: QRScanFragment) : (ObleVioProduct) -> Unit {

    override fun invoke(product: ObleVioProduct) {
        // The flag stops a second dialog from opening if another product arrives before the first
        // is closed.
        if (!fragment.isShowingProduct) {
            val childFragmentManager = fragment.childFragmentManager
            // This is set before show, so products arriving meanwhile are ignored.
            // ScanResumeAction clears it on close.
            fragment.isShowingProduct = true
            ProductDetailsDialog().also { dialog ->
                dialog.arguments = Bundle().apply { putParcelable("KEY_PACKAGE_DETAILS", product) }
                dialog.onCloseCallback = ScanResumeAction(fragment)
                dialog.show(childFragmentManager, ProductDetailsDialog::class.java.simpleName)
                fragment.analyticsManager.trackEvent("sotf_scanscreen_success", null)
            }
        }
    }
}
