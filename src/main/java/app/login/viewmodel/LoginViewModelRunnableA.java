package app.login.viewmodel;

import io.reactivex.functions.Action;

public final class LoginViewModelRunnableA implements Action {
    public final LoginViewModel viewModel;

    public LoginViewModelRunnableA(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Sets rather than adds: every run posts the fixed 8 to attemptCount, whatever it held.
     */
    @Override
    public final void run() {
        LoginViewModel viewModel = this.viewModel;
        viewModel.getAttemptCount().postValue(8);
    }
}
