/*
 * Declares the three parking screens the flow can open next: add vehicle, saved card list and
 * static card info. Each takes the ParkingState to carry along, and the card screens also take the
 * ParkingFragmentType they are opened from.
 */
package app.mall.client.screens.parking.navigation

import app.mall.client.screens.parking.ParkingState
import app.mall.client.screens.parking.model.ParkingFragmentType

/**
 * Parking flow navigation used by the defaulting extensions in AppExtensionsKt.
 */
interface ParkingNavigator {
    fun showAddVehicleFragment(tab: ParkingFragmentType?, selectedState: ParkingState?, isHistoryFragment: Boolean, fromExternalFlow: Boolean?)

    fun showCardListFragment(savedCards: ArrayList<*>?, selectedCardToken: String?, disabledCardToken: String?, fromFragment: ParkingFragmentType, selectedState: ParkingState?)

    fun showStaticCardInfoFragment(card: String?, cardNumber: String?, fromFragment: ParkingFragmentType, selectedState: ParkingState?, extra: String?)
}
