/*
 * Declares the actions the payment-method screen can ask for: opening card screens, loading and
 * deleting saved cards, and checking whether a card is in use.
 */
package app.profile.paymentmethod

import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.screens.profile.paymentmethod.PaymentMethodView
import app.midaren.rx.BackStackAware

interface PaymentMethodPresenter : BackStackAware<PaymentMethodView> {
    fun openChangeCard(cardId:String)

    fun openCardDetail(card: Card)

    fun deleteCard(cardId: String)

    fun loadCardList()

    fun openStaticCardInfo()

    fun checkCardIsInUse(cardId: String)
}
