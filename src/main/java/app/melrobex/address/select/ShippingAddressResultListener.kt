/*
 * Fragment result callback that ignores the key and bundle and only flags the fragment's view
 * model for a refresh.
 */
package app.melrobex.address.select

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.addresses.shippingaddress.ShippingAddressFragment

class ShippingAddressResultListener(private val fragment: ShippingAddressFragment) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.refreshRequested = true
    }
}
