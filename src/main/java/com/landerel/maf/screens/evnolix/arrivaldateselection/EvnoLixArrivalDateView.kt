package com.landerel.maf.screens.evnolix.arrivaldateselection

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

/**
 * Implemented by EvnoLixArrivalDateFragment, the view type its presenter is bound to.
 */
interface EvnoLixArrivalDateView : BaseScreenContract {
    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()
}
