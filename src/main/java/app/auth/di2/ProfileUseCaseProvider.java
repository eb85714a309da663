/*
 * Creates a new ProfileUseCase per get() around the ProfileRepository from its provider;
 * AuthComponent wires VerificationRepositoryProvider in here and hands this provider to
 * LoginViewModelFactory.
 */
package app.auth.di2;

import app.auth.domain.profile.repository.ProfileRepository;
import app.auth.domain.profile.usecase.ProfileUseCase;

public final class ProfileUseCaseProvider implements javax.inject.Provider {
    public final RepositoryModule module;
    public final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

    public ProfileUseCaseProvider(RepositoryModule module, javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public Object get() {
        ProfileRepository profileRepository = profileRepositoryProvider.get();
        // getClass() serves only as a null check on module.
        module.getClass();
        return new ProfileUseCase(profileRepository);
    }
}
