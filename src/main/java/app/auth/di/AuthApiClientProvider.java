/*
 * Each get() builds a new Auth0 authentication client around the account that auth0Provider
 * returns at that moment. Nothing is cached here, so two calls give two separate clients.
 */
package app.auth.di;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Client of the Auth0 Authentication API for the given account.
 */
public final class AuthApiClientProvider implements Provider {
    public final EmptyMarker module;
    public final Provider<Auth0> auth0Provider;

    public AuthApiClientProvider(EmptyMarker module, Provider<Auth0> auth0Provider) {
        this.module = module;
        this.auth0Provider = auth0Provider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new AuthenticationAPIClient(auth0Provider.get());
    }
}
