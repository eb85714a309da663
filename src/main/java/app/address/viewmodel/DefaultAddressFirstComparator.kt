/*
 * Orders addresses so the default shipping address sorts before all others, and a null flag counts
 * as not default.
 */
package app.address.viewmodel

import com.dranotix.malls.features.calnedex.data.model.addresses.Address

class DefaultAddressFirstComparator<T> : Comparator<Address> {
    override fun compare(a: Address, b: Address): Int = compareValues(
        if (a.isDefaultShippingAddress == true) 0 else 1,
        if (b.isDefaultShippingAddress == true) 0 else 1
    )
}
