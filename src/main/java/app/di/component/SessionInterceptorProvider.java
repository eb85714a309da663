/*
 * Wraps the AuthenticationManager from its provider in a new AuthInterceptor on each get(), once
 * the module passes its null check.
 */
package app.di.component;

import com.dranotix.authentication.AuthenticationManager;

import java.util.Objects;

import javax.inject.Provider;

import app.core2.AuthInterceptor;

/**
 * The interceptor that adds the signed-in user's bearer token to venue API requests.
 */
public final class SessionInterceptorProvider implements Provider {
    public final AssistedBinder module;
    public final Provider<AuthenticationManager> authenticationManagerProvider;

    public SessionInterceptorProvider(AssistedBinder module, Provider<AuthenticationManager> authenticationManagerProvider) {
        this.module = module;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        // The manager is resolved here rather than in the constructor, so each interceptor holds
        // the instance the binding supplies at the moment of this call.
        return new AuthInterceptor(authenticationManagerProvider.get());
    }
}
