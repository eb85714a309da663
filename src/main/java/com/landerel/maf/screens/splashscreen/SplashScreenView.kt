/*
 * Contract that SplashPresenter uses to drive the splash screen: it requests location and checks
 * its preconditions, shows the forced-update prompt, opens home, switches UI for logged-in or
 * logged-out sessions, and toggles progress and error states. In SplashScreenActivity,
 * getUserLocation's listener receives null when no location is obtained.
 */
package com.landerel.maf.screens.splashscreen

import app.apigee.auth.ApiHolder
import app.core2.ErrorHandler
import app.core2.LocationResponse
import app.ui.bottomsheet.BaseScreenContract
import com.dranotix.core.sharedpreferences.AppPreferencesManager

interface SplashScreenView : BaseScreenContract {

    fun getUserLocation(listener: (LocationResponse?) -> Unit)

    fun isLocationConditionsValid(): Boolean

    fun showForceUpdateDialog(exception: ForceUpdateRequiredException)

    fun getErrorHandler(): ErrorHandler

    fun navigateToHomeScreen(homeUseCase: ApiHolder, appPreferencesManager: AppPreferencesManager, navigateToPreferences: Boolean)

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun authenticationDisabled()

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun finish()
}
