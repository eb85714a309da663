/*
 * Builds a new EmailRepositoryImpl on every get() from the current ApiService and
 * AuthenticationManager; in AuthComponent, ForgetPasswordUseCaseProvider consumes it.
 */
package app.auth.di2;

import com.dranotix.authentication.AuthenticationManager;

import app.auth.data.ApiService;
import app.auth.data.email.EmailRepositoryImpl;

public final class ForgetPasswordRepositoryProvider implements javax.inject.Provider {
    public final ProviderBindings module;
    public final javax.inject.Provider<ApiService> apiServiceProvider;
    public final javax.inject.Provider<AuthenticationManager> authManagerProvider;

    public ForgetPasswordRepositoryProvider(ProviderBindings module, javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<AuthenticationManager> authManagerProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.authManagerProvider = authManagerProvider;
    }
    @Override
    public Object get() {
        // Both dependencies are fetched before the module check, so with a null module the
        // Retrofit and CoreComponent lookups still run before get() throws NullPointerException.
        ApiService apiService = apiServiceProvider.get();
        AuthenticationManager manager = authManagerProvider.get();
        module.getClass();
        return new EmailRepositoryImpl(apiService, manager);
    }
}
