/*
 * Builds a new ProfileRepositoryImpl on each get() from the ApiService and AuthenticationManager
 * providers; in AuthComponent, ProfileUseCaseProvider consumes it.
 */
package app.auth.di2;

import com.dranotix.authentication.AuthenticationManager;

import app.auth.data.ApiService;
import app.auth.data.profile.ProfileRepositoryImpl;

public final class VerificationRepositoryProvider implements javax.inject.Provider {
    public final ProviderBindings module;
    public final javax.inject.Provider<ApiService> apiServiceProvider;
    public final javax.inject.Provider<AuthenticationManager> authManagerProvider;

    public VerificationRepositoryProvider(ProviderBindings module, javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<AuthenticationManager> authManagerProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.authManagerProvider = authManagerProvider;
    }
    @Override
    public Object get() {
        // Each get() asks for a new ApiService, so Retrofit's create() runs again every time this
        // repository is built.
        ApiService apiService = apiServiceProvider.get();
        AuthenticationManager manager = authManagerProvider.get();
        // getClass() is only a null check; a null module throws NullPointerException here.
        module.getClass();
        return new ProfileRepositoryImpl(apiService, manager);
    }
}
