package com.landerel.maf.screens.parkingavailability

import app.core2.ErrorHandler
import app.mall.base.feature.common.contract.BaseScreenView
import app.parking.ParkingAvailabilityAdapter

interface ParkingAvailabilityView : BaseScreenView {

    fun authenticationDisabled()

    /**
     * Items may repeat a parking area. One tab is built per distinct non-empty area.
     */
    fun bindData(items: ArrayList<ParkingAvailabilityAdapter.ParkingAvailabilityItem>)

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    fun getErrorHandler(): ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()
}
