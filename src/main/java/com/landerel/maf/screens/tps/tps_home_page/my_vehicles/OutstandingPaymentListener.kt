/*
 * Handles pay-now on the outstanding payment sheet. A vehicle without an associated card enters
 * the add-card flow, and one with a card enters the change-card flow. Both flows are tagged with
 * the OUTSTANDING_BALANCE screen.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_vehicles

import app.tps.TpsScreen
import app.rx.vehicles.OutstandingPaymentSheet
import com.landerel.maf.data.usecases.tps.vms.Vehicle

class OutstandingPaymentListener(val vehicle: Vehicle, val fragment: MyVehiclesFragment) : OutstandingPaymentSheet.OutstandingPaymentListener {
    override fun onPayNow() {
        val screen = TpsScreen.OUTSTANDING_BALANCE
        if (vehicle.associatedCard.isNullOrEmpty()) {
            fragment.openAddCardScreen(vehicle.uuid, screen)
        } else {
            fragment.openChangeCardScreen(vehicle.associatedCard!!, vehicle.uuid, screen)
        }
    }
}
