/*
 * Declares what the profile presenter may ask its screen to do: bind identity data, show and hide
 * progress and a progress dialog, report a finished logout, show share membership results or
 * errors, and react to session changes.
 */
package com.landerel.maf.screens.profile

import android.app.Activity
import app.auth.model.IdentityInfo
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.usecases.tps.payment.ShareMemberDetails

interface ProfileView : BaseScreenContract {

    fun bindProfileData(identityInfo: IdentityInfo)

    fun showProgress()
    fun showProgressDialog()

    fun hideProgressDialog()

    fun hideProgress()
    val errorHandler: ErrorHandler
    fun notifyLogoutCompleted()

    /**
     * The presenter passes a step that needs an Activity, and the view runs it with its own.
     */
    fun handleUniversalAuth0ViewEvent(viewEvent: (Activity) -> Unit)

    fun configureForLoggedOutSession()
    fun configureForLoggedInSession()
    fun finish()
    fun showShareRegistration()

    fun onFetchingShareDataSuccess(shareMemberDetails: ShareMemberDetails)

    fun onFetchingShareDataFailure()

    fun authenticationDisabled()

    /**
     * The message may be null.
     */
    fun showErrorMessage(errorMessage: Int?)

    fun showError()
}
