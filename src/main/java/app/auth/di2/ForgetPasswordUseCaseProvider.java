/*
 * Wraps a freshly built repository in a new ForgetPasswordUseCase on each get(), so nothing is
 * shared between callers; AuthComponent hands this provider to ForgetPasswordViewModelFactory.
 */
package app.auth.di2;

import app.auth.domain.forgetpassword.ForgetPasswordRepository;
import app.auth.domain.forgetpassword.ForgetPasswordUseCase;

public final class ForgetPasswordUseCaseProvider implements javax.inject.Provider {
    public final RepositoryModule module;
    public final javax.inject.Provider<ForgetPasswordRepository> forgetPasswordRepositoryProvider;

    public ForgetPasswordUseCaseProvider(RepositoryModule module, javax.inject.Provider<ForgetPasswordRepository> forgetPasswordRepositoryProvider) {
        this.module = module;
        this.forgetPasswordRepositoryProvider = forgetPasswordRepositoryProvider;

    }

    @Override
    public Object get() {
        ForgetPasswordRepository forgetPasswordRepository = forgetPasswordRepositoryProvider.get();
        // Null check only: a null module throws NullPointerException after the repository has
        // already been built.
        module.getClass();
        return new ForgetPasswordUseCase(forgetPasswordRepository);
    }
}
