/*
 * An RxJava completion action that marks shared data as synced, through the login presenter's app
 * preferences manager.
 */
package app.auth.screens.login;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class SetSubFlagAction implements Action {
    public final LoginPresenterImpl presenter;

    public SetSubFlagAction(LoginPresenterImpl loginPresenterImpl) {
        this.presenter = loginPresenterImpl;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        LoginPresenterImpl loginPresenterImpl = this.presenter;
        Intrinsics.checkNotNullParameter(loginPresenterImpl, "this$0");
        // Only the value true is ever written, so running the action again leaves the stored flag
        // unchanged.
        loginPresenterImpl.getAppPreferencesManager().setShareDataSynced(true);
    }
}
