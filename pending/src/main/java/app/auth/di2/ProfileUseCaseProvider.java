package app.auth.di2;

import app.auth.domain.profile.repository.ProfileRepository;
import app.auth.domain.profile.usecase.ProfileUseCase;

/**
 * Each get() wraps a freshly provided ProfileRepository in a new ProfileUseCase. A null module
 * fails at getClass().
 */
public final class ProfileUseCaseProvider implements m.a.a {
    public final RepositoryModule module;
    public final m.a.a<ProfileRepository> profileRepositoryProvider;

    public ProfileUseCaseProvider(RepositoryModule module, m.a.a<ProfileRepository> profileRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public Object get() {
        ProfileRepository profileRepository = profileRepositoryProvider.get();
        module.getClass();
        return new ProfileUseCase(profileRepository);
    }
}
