/*
 * Exposes the payment service's card list, account holder and add-card calls as Observables. Each
 * call subscribes on the io scheduler and maps the response wrapper through its mapper object.
 * onErrorResumeWithModel comes after the map, so exceptions thrown by the mappers' casts and !!
 * pass through it along with request errors.
 */
package app.data.payment.mapping

import app.data.network.api.PmsApi
import app.util2.onErrorResumeWithModel
import com.landerel.maf.data.network.requests.pms.AddCardRequest
import com.landerel.maf.data.usecases.tps.payment.AccountHolderData
import com.landerel.maf.data.usecases.tps.payment.Card
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CardsRepository(val pmsApi: PmsApi) {

    fun getCards(): Observable<ArrayList<Card>> {
        return pmsApi.getCardsList()
            .subscribeOn(Schedulers.io())
            .map(CardListMapper)
            .onErrorResumeWithModel()
            .toObservable()
    }

    fun getAccountHolder(): Observable<AccountHolderData> = pmsApi.getAccountHolder()
        .subscribeOn(Schedulers.io())
        .map(AccountHolderMapper)
        .onErrorResumeWithModel()
        .toObservable()

    fun addCard(request: AddCardRequest): Observable<Card> = pmsApi.addCard(request)
        .subscribeOn(Schedulers.io())
        .map(CardMapper2)
        .onErrorResumeWithModel()
        .toObservable()
}
