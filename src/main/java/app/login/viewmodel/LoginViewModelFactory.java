package app.login.viewmodel;

import app.auth.domain.login.usecase.LoginUseCase;
import app.auth.domain.profile.usecase.ProfileUseCase;
import app.mall.config.MallConfig;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider {
    public final Provider<LoginUseCase> viewModelProvider;
    public final Provider<ProfileUseCase> repositoryProvider;
    public final Provider<MallConfig> analyticsProvider;

    public LoginViewModelFactory(Provider<LoginUseCase> viewModelProvider, Provider<ProfileUseCase> repositoryProvider, Provider<MallConfig> analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Every call resolves all three providers afresh and returns a new LoginViewModel, so nothing
     * is cached here. The arguments follow the constructor's order: login use case, profile use
     * case, then config.
     */
    @Override
    public Object get() {
        Provider<LoginUseCase> viewModelProvider = this.viewModelProvider;
        Provider<ProfileUseCase> repositoryProvider = this.repositoryProvider;
        Provider<MallConfig> analyticsProvider = this.analyticsProvider;
        return new LoginViewModel(viewModelProvider.get(),
                repositoryProvider.get(), analyticsProvider.get());
    }
}
