/*
 * RxJava Action that, when run, hides the presenter view's progress, tells that view a card was
 * deleted, then reloads cards through the presenter.
 */
package app.rx.card;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class CardDeletedRunnable implements Action {
    public final MyCardsPresenterImpl presenter;

    public CardDeletedRunnable(MyCardsPresenterImpl myCardsPresenterImpl) {
        this.presenter = myCardsPresenterImpl;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        MyCardsPresenterImpl myCardsPresenterImpl = this.presenter;
        // Throws if the presenter is null, before any view call or reload happens.
        Intrinsics.checkNotNullParameter(myCardsPresenterImpl, "this$0");
        myCardsPresenterImpl.getView().hideProgress();
        myCardsPresenterImpl.getView().onCardDeleted();
        myCardsPresenterImpl.loadCards();
    }
}
