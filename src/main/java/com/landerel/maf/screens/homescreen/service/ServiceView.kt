/*
 * Lists what the services presenter can ask its screen to do: fill the service list, pick the
 * header for disabled, signed-in or signed-out authentication, and show progress, errors or
 * finish.
 */
package com.landerel.maf.screens.homescreen.service

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.home.services.ServiceAdapter

interface ServiceView : BaseScreenContract {
    fun bindServices(services: ArrayList<ServiceAdapter.ServiceItem>)
    fun authenticationDisabled()
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun finish()
    val errorHandler: ErrorHandler
    fun hideProgress()
    fun showError()
    fun showProgress()
}
