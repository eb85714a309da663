/*
 * Drives the payment-method screen. Navigation calls go straight to the view, and card operations
 * run through two repositories. Each asynchronous call first shows progress, then moves its result
 * to the Android main thread and adds its subscription to the inherited compositeDisposable.
 * deleteCard chains into loadCardList, so a successful delete ends with a refreshed list.
 */
package app.profile.paymentmethod

import com.landerel.maf.data.usecases.tps.payment.Card
import com.landerel.maf.screens.profile.paymentmethod.PaymentMethodView

import app.data.payment.mapping.CardsRepository
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.ui.util.handleCompletableErrors
import app.ui.util.handleObservableErrors

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class PaymentMethodPresenterImpl(
    val paymentUseCase: CardsRepository,
    val vmsUseCase: TpsVmsRepository
) : BasePresenter2<PaymentMethodView>(), PaymentMethodPresenter {

    override fun openChangeCard(cardId:String) {
        getView().openChangeCardScreen(cardId)
    }

    override fun openCardDetail(card: Card) {
        getView().openCardDetailBottomSheet(card)
    }

    /**
     * The completion lambda runs only when the deletion completes. loadCardList then shows
     * progress again for the refresh.
     */
    override fun deleteCard(cardId: String) {
        getView().showProgress()
        vmsUseCase.deleteCard(cardId)
            .handleCompletableErrors(getView().errorHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Reload the list once the card is gone
                getView().hideProgress()
                loadCardList()
            }
            .addTo(compositeDisposable)
    }

    /**
     * getCards is subscribed on the io scheduler, and each list it emits goes to the view. On
     * error the view gets an empty ArrayList, so the screen always receives a list callback and
     * never sees the exception.
     */
    override fun loadCardList() {
        getView().showProgress()
        paymentUseCase.getCards().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                getView().hideProgress()
                getView().onCardListFetched(it)
            }, onError = {
                getView().hideProgress()
                getView().onCardListFetched(ArrayList())
            }
            )
            .addTo(compositeDisposable)
    }

    override fun openStaticCardInfo() {
        getView().openStaticCardInfoPage()
    }

    override fun checkCardIsInUse(cardId: String) {
        getView().showProgress()
        vmsUseCase.checkCardRegistered(cardId)
            .handleObservableErrors(getView().errorHandler)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                getView().hideProgress()
                // A true result shows the replace popup and a false result shows the delete popup;
                // both receive the same cardId.
                if (it)
                    getView().showReplacePopup(cardId)
                else getView().showDeletePopup(cardId)
            }.addTo(compositeDisposable)

    }
}
