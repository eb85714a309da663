/*
 * Raw javax.inject Provider that builds a new app.data.network.auth.AuthInterceptor on every get,
 * taking the AuthenticationManager from its own provider each time; the module only needs to be
 * non-null.
 */
package app.di.component;

import com.dranotix.authentication.AuthenticationManager;

import java.util.Objects;

import javax.inject.Provider;

import app.data.network.auth.AuthInterceptor;

/**
 * The interceptor that adds the bearer token, or the CalneDex session id, to requests.
 */
public final class AuthInterceptorProvider implements Provider {
    public final AssistedBinder module;
    public final Provider<AuthenticationManager> authenticationManagerProvider;

    public AuthInterceptorProvider(AssistedBinder module, Provider<AuthenticationManager> authenticationManagerProvider) {
        this.module = module;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    @Override
    public Object get() {
        // A null module fails here with NullPointerException before any interceptor is built.
        Objects.requireNonNull(module);
        return new AuthInterceptor(authenticationManagerProvider.get());
    }
}
