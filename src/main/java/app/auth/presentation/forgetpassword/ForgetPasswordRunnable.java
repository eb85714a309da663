/*
 * RxJava Action that, on each run, fetches the view model's progress state and posts the value 8
 * to it, replacing whatever value it held.
 */
package app.auth.presentation.forgetpassword;

import io.reactivex.functions.Action;

public final class ForgetPasswordRunnable implements Action {
    public final ForgetPasswordViewModel viewModel;

    public ForgetPasswordRunnable(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        ForgetPasswordViewModel viewModel = this.viewModel;
        viewModel.getProgressState().postValue(8);
    }
}
