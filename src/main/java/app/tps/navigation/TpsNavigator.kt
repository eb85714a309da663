/*
 * Declares the navigation calls the TPS screens make: closing or clearing the flow, opening fixed
 * pages, and opening card, vehicle, error and card-info pages with the ids, flow type and screen
 * data each one needs.
 */
package app.tps.navigation

import app.tps.TpsErrorInfo
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.data.usecases.tps.payment.Card

/**
 * Screen transitions for the TPS flow (implemented by TpsNavigationContainerFragment). Most show
 * calls take a CardFlowType plus an optional TpsScreen.
 */
interface TpsNavigator {

    fun clear()

    fun closeTpsActivity()

    fun showTpsHomePageFragment()

    fun showHowItWorksFragment()

    fun showPaymentMethodFragment()

    fun showVehicleListFragment()

    fun openEvnoLixFragment()

    fun openZenmeTorDeletedFragment()

    fun openZenmeTorCancelledFragment()

    fun showVehicleDeletedFragment(tpsWizardFlowType: CardFlowType)

    /**
     * Only cardId and the flow type are non-null here; vehicleId, previousCardId and the screen
     * data may be absent.
     */
    fun showAddCardSuccessfulFragment(
        vehicleId: String?,
        cardId: String,
        previousCardId: String?,
        tpsWizardFlowType: CardFlowType,
        tpsFlowType: TpsScreen?
    )

    /**
     * Unlike the add-card call, vehicleId is required here while the wizard flow type may be null.
     */
    fun showAddVehicleSuccessfulFragment(
        vehicleId: String,
        tpsWizardFlowType: CardFlowType?,
        isFromReservation: Boolean,
        tpsFlowType: TpsScreen?,
        isFromOnBoarding: Boolean?
    )

    /**
     * isFromOnBoarding is a nullable Boolean; the container stores null as false.
     */
    fun showAddVehicleFragment(
        tpsWizardFlowType: CardFlowType?,
        tpsFlowType: TpsScreen?,
        isFromReservation: Boolean,
        isFromOnBoarding: Boolean? = null
    )

    /**
     * Takes both a structured errorInfo and a plain errorMessage, and either one may be null.
     */
    fun showPaymentErrorFragment(
        vehicleId: String?,
        cardId: String?,
        tpsWizardFlowType: CardFlowType,
        tpsFlowType: TpsScreen?,
        errorInfo: TpsErrorInfo?,
        errorMessage: String?
    )

    /**
     * The card list itself is nullable, as are both ids, the flow type and the screen data.
     */
    fun showCardListFragment(
        cards: ArrayList<Card>?,
        vehicleId: String?,
        cardId: String?,
        tpsWizardFlowType: CardFlowType?,
        tpsFlowType: TpsScreen?
    )

    /**
     * previousCardId comes last here but third in showAddCardSuccessfulFragment, so named
     * arguments keep the three id strings from being swapped.
     */
    fun showStaticCardInfoFragment(
        vehicleId: String?,
        cardId: String?,
        tpsWizardFlowType: CardFlowType,
        tpsFlowType: TpsScreen?,
        previousCardId: String?
    )

    fun refreshMyVehiclesData()

    fun retryHandlingCardData()

    fun setCurrentHomePageTab(tabIndex: Int)
}
