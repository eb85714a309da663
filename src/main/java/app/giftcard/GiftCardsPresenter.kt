/*
 * Contract for a presenter that shows gift cards, which reach it through a relay handed in by
 * setGiftCardsCallback.
 */
package app.giftcard

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.screens.giftcard.GiftCardsView
import java.util.ArrayList

interface GiftCardsPresenter : BackStackAware<GiftCardsView> {

    fun loadGiftCards()
    fun setGiftCardsCallback(giftCardsCallback: com.jakewharton.rxrelay2.BehaviorRelay<ArrayList<GiftCard>>?)

}
