package com.landerel.maf.screens.evnolix.container

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlotsResponse

/**
 * The reserve-parking form container as its presenter sees it: progress, errors and the time-slot
 * choice offered when the requested arrival is taken.
 */
interface EvnoLixContainerView : BaseScreenContract {
    val errorHandler: ErrorHandler
    fun showProgress()
    fun hideProgress()
    fun openAvailableTimeSlotsFragment(response: AvailableTimeSlotsResponse)
}
