package app.login.viewmodel;

import android.view.View;

import io.reactivex.functions.Action;

public final class LoginViewModelRunnableB implements Action {
    public final LoginViewModel viewModel;

    public LoginViewModelRunnableB(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Same effect as HideProgressAction: each run posts View.GONE to progressVisibility,
     * replacing its value.
     */
    @Override
    public final void run() {
        this.viewModel.getProgressVisibility().postValue(View.GONE);
    }
}
