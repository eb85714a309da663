/*
 * An RxJava Action that hides the login view model's progress indicator; postValue lets it run on
 * any thread and delivers the change on the main thread.
 */
package app.login.viewmodel;

import android.view.View;

import io.reactivex.functions.Action;

public final class HideProgressAction implements Action {
    public final LoginViewModel viewModel;

    public HideProgressAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Every run posts View.GONE to progressVisibility, whatever it held.
     */
    @Override
    public final void run() {
        this.viewModel.getProgressVisibility().postValue(View.GONE);
    }
}
