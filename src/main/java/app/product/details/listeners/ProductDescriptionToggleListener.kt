/*
 * When the toggle reports not visible, passes the product description expandable view from the
 * fragment's binding to collapseOthers.
 */
package app.product.details.listeners

import android.view.View
import app.mall.ui.OnToggleListener
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew

class ProductDescriptionToggleListener(private val fragment: SMBUProductDetailsFragmentNew) :
    OnToggleListener {
    override fun onVisibilityChanged(v: View?, isVisible: Boolean) {
        // The v argument is ignored, and becoming visible does nothing.
        if (!isVisible) {
            fragment.collapseOthers(fragment.viewBinding.viewExpandableProductDescription)
        }
    }
}
