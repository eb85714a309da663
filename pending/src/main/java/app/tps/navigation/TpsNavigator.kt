package app.tps.navigation

import app.tps.TpsErrorInfo
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.data.usecases.tps.payment.Card

/**
 * Screen transitions for the TPS flow. Most show calls take a CardFlowType plus an optional
 * TpsScreen.
 */
interface TpsNavigator {

    fun clear()

    fun closeTpsActivity()

    fun showTpsHomePageFragment()

    fun showVehicleDeletedFragment(flowType: CardFlowType)

    fun showAddCardSuccessfulFragment(
        cardNumber: String?,
        cardTitle: String,
        cardDescription: String,
        flowType: CardFlowType,
        screen: TpsScreen?
    )

    fun showAddVehicleSuccessfulFragment(
        plateNumber: String,
        flowType: CardFlowType,
        isFirst: Boolean,
        screen: TpsScreen?,
        enableTouchOutside: Boolean?
    )

    /**
     * showHowItWorks is a nullable Boolean, so implementations must decide what null means.
     */
    fun showAddVehicleFragment(
        flowType: CardFlowType,
        screen: TpsScreen?,
        isFirst: Boolean,
        showHowItWorks: Boolean?
    )

    fun showPaymentErrorFragment(
        title: String,
        description: String,
        flowType: CardFlowType,
        screen: TpsScreen?,
        error: TpsErrorInfo?,
        errorDescription: String?
    )

    fun showCardListFragment(
        cardList: ArrayList<Card>,
        cardTitle: String,
        cardDescription: String,
        flowType: CardFlowType,
        screen: TpsScreen?
    )

    /**
     * Unlike the other show calls, screen is non-null here, so callers must already have one.
     */
    fun showStaticCardInfoFragment(
        cardNumber: String,
        cardTitle: String,
        flowType: CardFlowType,
        screen: TpsScreen,
        cardDescription: String?
    )

    fun refreshMyVehiclesData()

    fun retryHandlingCardData()

    fun setCurrentHomePageTab(tabIndex: Int)
}
