/*
 * Declares the actions the cards screen asks of its presenter: loading cards, opening detail or
 * change screens, and checking and then deleting a card.
 */
package app.rx.card

import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.screens.tps.tps_home_page.my_cards.MyCardsView
import app.midaren.rx.BackStackAware

interface MyCardsPresenter : BackStackAware<MyCardsView> {
    fun changeCard(cardId: String)

    fun showCardDetail(card: Card)

    fun deleteCard(cardId: String)

    fun loadCards()

    fun openStaticCardInfo()

    fun checkCardInUse(cardId: String)
}
