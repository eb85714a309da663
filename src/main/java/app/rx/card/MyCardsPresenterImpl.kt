/*
 * Carries out the cards screen's actions by calling the card and vehicle repositories and sending
 * the results to the view on the main thread. The intended order is checkCardInUse, which picks
 * the replace or delete popup, then deleteCard, and a finished delete reloads the list. Each
 * subscription is added to the base class's compositeDisposable.
 */
package app.rx.card

import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.screens.tps.tps_home_page.my_cards.MyCardsView
import app.data.payment.mapping.CardsRepository
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.ui.util.handleCompletableErrors
import app.ui.util.handleObservableErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class MyCardsPresenterImpl(
    private val paymentUseCase: CardsRepository,
    private val vmsUseCase: TpsVmsRepository
) : BasePresenter2<MyCardsView>(), MyCardsPresenter {

    override fun changeCard(cardId: String) {
        view.openChangeCardScreen(cardId)
    }

    override fun showCardDetail(card: Card) {
        view.openCardDetailBottomSheet(card)
    }

    override fun deleteCard(cardId: String) {
        view.showProgress()

        vmsUseCase.deleteCard(cardId)
            .handleCompletableErrors(view.errorHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.hideProgress()
                view.onCardDeleted()
                loadCards()
            }
            .addTo(compositeDisposable)
    }

    override fun loadCards() {
        paymentUseCase
            .getCards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { view.onCardListFetched(arrayListOf()) },
                onNext = { view.onCardListFetched(it) }
            )
            .addTo(compositeDisposable)
    }

    override fun openStaticCardInfo() {
        view.openStaticCardInfoPage()
    }

    override fun checkCardInUse(cardId: String) {
        view.showProgress()

        vmsUseCase.checkCardRegistered(cardId)
            .handleObservableErrors(view.errorHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isRegistered ->
                view.hideProgress()
                // A card that is still registered gets the replace popup, and any other card gets
                // the delete popup.
                when (isRegistered) {
                    true -> view.showReplacePopup(cardId)
                    false -> view.showDeletePopup(cardId)
                }
            }
            .addTo(compositeDisposable)
    }
}
