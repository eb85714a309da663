package com.landerel.maf.screens.authentication

import android.app.Activity
import androidx.annotation.AnyThread
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

interface AuthenticationView : BaseScreenContract {
    fun notifyAuthenticationCompleted()
    fun notifyAuthenticationSuccess()
    fun notifyLoginCanceled()
    fun authenticationDisabled()
    fun showError()
    fun showErrorMessage(resId: Int?, onActionBtnCallback: () -> Unit)
    fun showProgress()
    fun hideProgress()
    fun showPreferencesScreen()
    /**
     * May be called from any thread. Implementations must handle being detached; the fragment then
     * ignores the event.
     */
    @AnyThread fun handleUniversalAuth0ViewEvent(viewEvent: (Activity) -> Unit)
    fun configureForLoggedInSession()
    fun configureForLoggedOutSession()
    fun finish()
    val errorHandler: ErrorHandler
    fun hideBottomSheet()
    /**
     * Tells the view where Back leads after the flow in progress (sign-up passes
     * AuthenticateBackStack); views without such a choice keep their default.
     */
    fun setNextBackStack(backStack: app.auth.screens.AuthenticateBackStack) {}
}
