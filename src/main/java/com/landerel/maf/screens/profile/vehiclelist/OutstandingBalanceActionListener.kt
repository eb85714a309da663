/*
 * Handles the pay-now action of an outstanding-payment sheet by sending its vehicle to a card
 * screen on the fragment, tagged with the outstanding-balance screen.
 */
package com.landerel.maf.screens.profile.vehiclelist

import app.tps.TpsScreen
import app.rx.vehicles.OutstandingPaymentSheet
import com.landerel.maf.data.usecases.tps.vms.Vehicle

class OutstandingBalanceActionListener(private val vehicle: Vehicle, private val fragment: VehicleListFragment):
    OutstandingPaymentSheet.OutstandingPaymentListener {

    override fun onPayNow() {
        // With no linked card, a card must be added; otherwise the linked card's id is passed on
        // for changing.
        if (vehicle.associatedCard.isNullOrEmpty()){
            fragment.openAddCardScreen(vehicle.uuid, TpsScreen.OUTSTANDING_BALANCE)
        } else {
            fragment.openChangeCardScreen(vehicle.associatedCard!!, vehicle.uuid, TpsScreen.OUTSTANDING_BALANCE)
        }
    }
}
