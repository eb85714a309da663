package app.auth.di2;

import com.dranotix.authentication.AuthenticationManager;

import app.auth.data.ApiService;
import app.auth.data.signup.SignUpRepositoryImpl;

/**
 * Produces a SignUpRepositoryImpl, which the component passes to SignUpUseCaseProvider. Each get()
 * makes a new instance, and a null module fails at getClass().
 */
public final class ResetRepositoryProvider implements m.a.a {
    public final ProviderBindings module;
    public final m.a.a<ApiService> apiServiceProvider;
    public final m.a.a<AuthenticationManager> authManagerProvider;

    public ResetRepositoryProvider(ProviderBindings module, m.a.a<ApiService> apiServiceProvider, m.a.a<AuthenticationManager> authManagerProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.authManagerProvider = authManagerProvider;
    }
    @Override
    public Object get() {
        ApiService apiService = apiServiceProvider.get();
        AuthenticationManager manager = authManagerProvider.get();
        module.getClass();
        return new SignUpRepositoryImpl(apiService, manager);
    }
}
