/*
 * Each get() asks authenticationManagerProvider for the current AuthenticationManager and wraps it
 * in a new AuthInterceptor. A null module fails with NullPointerException before the manager
 * provider is asked.
 */
package app.auth.di;

import com.dranotix.authentication.AuthenticationManager;

import java.util.Objects;

import javax.inject.Provider;

import app.core2.AuthInterceptor;

/**
 * Bearer-token interceptor of the token client.
 */
public final class TokenAuthInterceptorProvider implements Provider {
    public final EmptyHolder module;
    public final Provider<AuthenticationManager> authenticationManagerProvider;

    public TokenAuthInterceptorProvider(EmptyHolder module, Provider<AuthenticationManager> authenticationManagerProvider) {
        this.module = module;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new AuthInterceptor(authenticationManagerProvider.get());
    }
}
