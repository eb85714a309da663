/*
 * Shows gift cards pushed through a BehaviorRelay. setGiftCardsCallback stores the relay and
 * loadGiftCards subscribes to it on the main thread, so the relay has to be set first; with no
 * relay set, nothing subscribes and no disposable is kept.
 */
package app.giftcard

import app.data.giftcards.GiftCardRepository
import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.screens.giftcard.GiftCardsView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

class GiftCardsPresenterImpl(
    useCase: GiftCardRepository
) : BasePresenter2<GiftCardsView>(), GiftCardsPresenter {

    private var giftCardsCallback: com.jakewharton.rxrelay2.BehaviorRelay<ArrayList<GiftCard>>? = null

    override fun setGiftCardsCallback(giftCardsCallback: com.jakewharton.rxrelay2.BehaviorRelay<ArrayList<GiftCard>>?) {
        this.giftCardsCallback = giftCardsCallback
    }

    override fun loadGiftCards() {
        getView().showProgress()
        val disposable =
            giftCardsCallback
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    getView().hideProgress()
                    getView().showGiftCards(it)
                }
        disposable?.let { compositeDisposable.add(it) }
    }

}
