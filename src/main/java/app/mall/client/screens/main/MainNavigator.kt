package app.mall.client.screens.main

import app.mall.client.screens.parking.ParkingState

/**
 * Main-screen navigation used by the defaulting extensions in AppExtensionsKt.
 */
interface MainNavigator {
    fun openTicketlessParkingPage(p: ParkingState, integer: Int?, b: Boolean?)

    fun openTrendsSearchFragment(integer: Int, b: Boolean, stringint: Int?)
}
