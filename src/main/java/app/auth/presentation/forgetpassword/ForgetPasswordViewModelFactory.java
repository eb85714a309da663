/*
 * Provider that builds a new ForgetPasswordViewModel on every get call, passing it the
 * ForgetPasswordUseCase returned by the injected use-case provider at that moment.
 */
package app.auth.presentation.forgetpassword;

import app.auth.domain.forgetpassword.ForgetPasswordUseCase;

import javax.inject.Provider;

public final class ForgetPasswordViewModelFactory implements Provider {
    public final Provider<ForgetPasswordUseCase> viewModelProvider;

    public ForgetPasswordViewModelFactory(Provider<ForgetPasswordUseCase> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public Object get() {
        Provider<ForgetPasswordUseCase> viewModelProvider = this.viewModelProvider;
        return new ForgetPasswordViewModel(viewModelProvider.get());
    }
}
