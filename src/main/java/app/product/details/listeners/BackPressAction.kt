/*
 * Exposes the fragment's back navigation as a no-argument callback; nothing happens while the
 * fragment has no activity.
 */
package app.product.details.listeners

import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew

class BackPressAction(
    private val fragment: SMBUProductDetailsFragmentNew
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
