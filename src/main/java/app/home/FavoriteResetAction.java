/*
 * Provides an RxJava Action that, each time it runs, writes the shown flag through the preferences
 * manager of the HomeMoePresenterImpl passed at construction.
 */
package app.home;

import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteResetAction implements Action {
    public final HomeMoePresenterImpl owner;

    @Override // io.reactivex.functions.Action
    public final void run() {
        HomeMoePresenterImpl homePresenter = this.owner;
        // The presenter is checked before use, so an action built with null throws when it runs,
        // not when it is constructed.
        Intrinsics.checkNotNullParameter(homePresenter, "this$0");
        // The only effect is setShown(true) on the owner's appPreferencesManager.
        homePresenter.getPreferencesManager().setShown(true);
    }

    public FavoriteResetAction(HomeMoePresenterImpl homePresenter) {
        this.owner = homePresenter;
    }
}
