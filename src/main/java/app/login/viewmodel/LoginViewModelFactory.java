/*
 * Provider that builds a new LoginViewModel on each get call from the login use case, profile use
 * case and mall configuration supplied by three injected providers.
 */
package app.login.viewmodel;

import app.auth.domain.login.usecase.LoginUseCase;
import app.auth.domain.profile.usecase.ProfileUseCase;
import app.mall.config.MallConfig;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider {
    public final Provider<LoginUseCase> loginUseCaseProvider;
    public final Provider<ProfileUseCase> profileUseCaseProvider;
    public final Provider<MallConfig> mallConfigProvider;

    public LoginViewModelFactory(Provider<LoginUseCase> loginUseCaseProvider, Provider<ProfileUseCase> profileUseCaseProvider, Provider<MallConfig> mallConfigProvider) {
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.mallConfigProvider = mallConfigProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the LoginViewModel constructor order, and each provider is queried once
        // per call, so instance sharing depends on those providers.
        return new LoginViewModel(loginUseCaseProvider.get(),
                profileUseCaseProvider.get(), mallConfigProvider.get());
    }
}
