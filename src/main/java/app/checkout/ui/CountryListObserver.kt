/*
 * Stores an observed country list on the receiver, which must be a GuestInformationFragment; any
 * other receiver makes the cast throw a ClassCastException.
 */
package app.checkout.ui

import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment
import ui.indexclick.CountryCode

class CountryListObserver(private val receiver: Any) : (ArrayList<CountryCode>) -> Unit {
    override fun invoke(list: ArrayList<CountryCode>) {
        (receiver as GuestInformationFragment).countryList = list
    }
}
