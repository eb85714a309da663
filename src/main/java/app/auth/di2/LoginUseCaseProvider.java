/*
 * Creates a new LoginUseCase per get() around the LoginRepository from the injected provider,
 * which in AuthComponent is ChangePasswordRepositoryProvider.
 */
package app.auth.di2;

import app.auth.domain.login.repository.LoginRepository;
import app.auth.domain.login.usecase.LoginUseCase;

public final class LoginUseCaseProvider implements javax.inject.Provider {
    public final RepositoryModule module;
    public final javax.inject.Provider<LoginRepository> loginRepositoryProvider;

    public LoginUseCaseProvider(RepositoryModule module, javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
        this.module = module;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    @Override
    public Object get() {
        LoginRepository loginRepository = loginRepositoryProvider.get();
        // Throws NullPointerException if module is null; the value is otherwise unused.
        module.getClass();
        return new LoginUseCase(loginRepository);
    }
}
