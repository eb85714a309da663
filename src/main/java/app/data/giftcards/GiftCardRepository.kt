/*
 * Fetches gift card data for the mall in AppState.ACTIVE_MALL and runs each request on the io
 * scheduler. Balances are mapped by GiftCardBalanceMapper2, and card lists are mapped by
 * GiftCardListMapper.
 */
package app.data.giftcards

import app.data.network.api.MallApi
import app.injection.AppState
import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.data.usecases.malls.GiftCardBalance
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GiftCardRepository(
        private val api: MallApi
) {

    /**
     * The active mall id is read when this method is called, not when the Single is subscribed.
     */
    fun getGiftCardBalance(cardNumber: String): Single<GiftCardBalance> =
        api.checkGiftCardBalance(AppState.ACTIVE_MALL.id, cardNumber)
            .subscribeOn(Schedulers.io())
            .map(GiftCardBalanceMapper2(this))

    fun getGiftCards(): Single<ArrayList<GiftCard>> =
        api.getGiftCards(AppState.ACTIVE_MALL.id)
            .subscribeOn(Schedulers.io())
            .map(GiftCardListMapper)

}
