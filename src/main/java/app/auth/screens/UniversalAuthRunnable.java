/*
 * Starts the sign-up flow. It asks the presenter's universal authentication store for a flow built
 * from a sign-up action, wraps that flow in a launcher whose results go to a
 * CredentialsResultHandler, and passes the launcher to the presenter's view.
 */
package app.auth.screens;

import app.auth.callback.AuthAction;
import app.auth.callback.AuthFlow;
import kotlin.jvm.internal.Intrinsics;

public final class UniversalAuthRunnable implements Runnable {
    public final AuthenticationPresenterImpl presenter;
    public final boolean flag;

    public UniversalAuthRunnable(AuthenticationPresenterImpl authenticationPresenterImpl, boolean flag) {
        this.presenter = authenticationPresenterImpl;
        // The flag is passed unchanged to the result handler when the runnable runs.
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AuthenticationPresenterImpl authenticationPresenterImpl = this.presenter;
        boolean flag = this.flag;
        Intrinsics.checkNotNullParameter(authenticationPresenterImpl, "this$0");
        authenticationPresenterImpl.getView().handleUniversalAuth0ViewEvent(((AuthFlow) authenticationPresenterImpl.universalAuthenticationStore.create$citycenter(AuthAction.SignUpAction.INSTANCE)).createLauncher$citycenter(new CredentialsResultHandler(authenticationPresenterImpl, flag)));
    }
}
