/*
 * Defines the calls that StaticCardInfoPresenter can make on its screen: session setup, progress
 * and error display, the processing overlay, and navigation to the vehicles, error and card-added
 * pages. It also defines starting the payment activity for an account holder and logging the card
 * brand for analytics. StaticCardInfoFragment implements it.
 */
package com.landerel.maf.screens.tps.static_card_info

import com.dranotix.core.data.models.PmsErrors
import app.core2.ErrorHandler
import app.tps.TpsErrorInfo
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.ui.bottomsheet.BaseScreenContract

interface StaticCardInfoView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun showError()

    fun showProgress()

    fun showPmsErrorDialog(error: PmsErrors)

    fun openVehiclesPage()

    /**
     * route defaults to null, so callers may leave it out.
     */
    fun openErrorPage(
            title: String?,
            errorCode: String?,
            tpsWizardFlowType: CardFlowType,
            cardData: TpsScreen?,
            errorInfo: TpsErrorInfo?,
            route: String? = null
    )

    fun openAddCardSuccessfulPage(
            status: String?,
            cardId: String,
            description: String?,
            tpsWizardFlowType: CardFlowType,
            cardData: TpsScreen?
    )

    fun hideProcessingPage()

    fun showProcessingPage()

    fun showZeroBalance()

    fun openMafPayActivity(accountHolderId: String)

    fun logAddPaymentInfoEvent(cardBrand: String)

}
