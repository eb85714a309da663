/*
 * Builds a new SignUpRepositoryImpl on each get() from the ApiService and AuthenticationManager
 * providers; AuthComponent feeds this provider into SignUpUseCaseProvider.
 */
package app.auth.di2;

import com.dranotix.authentication.AuthenticationManager;

import app.auth.data.ApiService;
import app.auth.data.signup.SignUpRepositoryImpl;

public final class ResetRepositoryProvider implements javax.inject.Provider {
    public final ProviderBindings module;
    public final javax.inject.Provider<ApiService> apiServiceProvider;
    public final javax.inject.Provider<AuthenticationManager> authManagerProvider;

    public ResetRepositoryProvider(ProviderBindings module, javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<AuthenticationManager> authManagerProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.authManagerProvider = authManagerProvider;
    }
    @Override
    public Object get() {
        ApiService apiService = apiServiceProvider.get();
        AuthenticationManager manager = authManagerProvider.get();
        // Null check only: a null module makes get() throw NullPointerException after both
        // dependencies were already fetched.
        module.getClass();
        return new SignUpRepositoryImpl(apiService, manager);
    }
}
