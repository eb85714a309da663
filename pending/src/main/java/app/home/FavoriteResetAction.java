package app.home;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteResetAction implements Action {
    public final HomePresenter owner;

    @Override // io.reactivex.functions.Action
    public final void run() {
        HomePresenter homePresenter = this.owner;
        Intrinsics.checkNotNullParameter(homePresenter, "this$0");
        // The only effect is setCompleted(true) on the owner's appPreferencesManager.
        homePresenter.appPreferencesManager.setCompleted(true);
    }

    public FavoriteResetAction(HomePresenter homePresenter) {
        this.owner = homePresenter;
    }
}
