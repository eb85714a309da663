package app.rx.presenter

import app.midaren.rx.BackStackAware
import app.payment.ParcelableCardResult
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.screens.tps.static_card_info.StaticCardInfoView

/**
 * Operations of the static card info screen; here tpsWizardFlowType is nullable, unlike in
 * PaymentErrorContract.
 */
interface StaticCardInfoContract : BackStackAware<StaticCardInfoView> {

    var cardNumber: String?

    var cardData: TpsScreen?

    var tpsWizardFlowType: CardFlowType?

    fun onDeleteClicked()

    fun setCardInfo(cardResult: ParcelableCardResult, isRemovable: Boolean)

    fun setStatusText(statusText: String?)

    fun setCardTitle(cardTitle: String?)

    fun showDeleteDialog()

    fun showCardDetails()

    fun onBackPressed()
}
