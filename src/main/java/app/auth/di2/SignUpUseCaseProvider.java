/*
 * Creates a new SignUpUseCase on each get() around the SignUpRepository its provider yields;
 * AuthComponent passes this provider into ModelFactory.
 */
package app.auth.di2;

import app.auth.domain.signup.repository.SignUpRepository;
import app.auth.domain.signup.usecase.SignUpUseCase;

public final class SignUpUseCaseProvider implements javax.inject.Provider {
    public final RepositoryModule module;
    public final javax.inject.Provider<SignUpRepository> signUpRepositoryProvider;

    public SignUpUseCaseProvider(RepositoryModule module, javax.inject.Provider<SignUpRepository> signUpRepositoryProvider) {
        this.module = module;
        this.signUpRepositoryProvider = signUpRepositoryProvider;
    }

    @Override
    public Object get() {
        SignUpRepository signUpRepository = signUpRepositoryProvider.get();
        // Throws NullPointerException when module is null; it has no other use.
        module.getClass();
        return new SignUpUseCase(signUpRepository);
    }
}
