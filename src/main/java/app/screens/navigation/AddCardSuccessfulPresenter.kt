/*
 * Presenter contract for the card-added confirmation screen. The setters supply the screen, the
 * flow type and the card and vehicle ids that onProceed acts on later. onCancelClicked asks the
 * view for a cancel prompt.
 */
package app.screens.navigation

import app.midaren.rx.BackStackAware
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import com.landerel.maf.screens.tps.add_card_successful.AddCardSuccessfulView

interface AddCardSuccessfulPresenter : BackStackAware<AddCardSuccessfulView> {

    fun setCardId(cardId: String?)

    fun onProceed()

    fun setScreen(screen: TpsScreen?)

    fun getScreen(): TpsScreen?

    fun setTpsWizardFlowType(tpsWizardFlowType: CardFlowType)

    fun setVehicleId(vehicleId: String?)

    fun getTpsWizardFlowType(): CardFlowType

    fun setNewCardId(newCardId: String?)

    fun onCancelClicked()
}
