/*
 * An RxJava completion action that marks shared data as synced, through the authentication
 * presenter's app preferences manager.
 */
package app.auth.screens;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class SetFlagAction implements Action {
    public final AuthenticationPresenterImpl presenter;

    public SetFlagAction(AuthenticationPresenterImpl authenticationPresenterImpl) {
        this.presenter = authenticationPresenterImpl;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        AuthenticationPresenterImpl authenticationPresenterImpl = this.presenter;
        Intrinsics.checkNotNullParameter(authenticationPresenterImpl, "this$0");
        // Only the value true is ever written, so running the action again leaves the stored flag
        // unchanged.
        authenticationPresenterImpl.getAppPreferencesManager().setShareDataSynced(true);
    }
}
