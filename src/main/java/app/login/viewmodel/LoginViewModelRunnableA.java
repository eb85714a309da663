package app.login.viewmodel;

import android.view.View;

import io.reactivex.functions.Action;

public final class LoginViewModelRunnableA implements Action {
    public final LoginViewModel viewModel;

    public LoginViewModelRunnableA(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Sets rather than adds: every run posts View.GONE to attemptCount, whatever it held.
     */
    @Override
    public final void run() {
        LoginViewModel viewModel = this.viewModel;
        viewModel.getAttemptCount().postValue(View.GONE);
    }
}
