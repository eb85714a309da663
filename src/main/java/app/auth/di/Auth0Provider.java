package app.auth.di;

import android.app.Application;

import com.auth0.android.Auth0;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The Auth0 account, read from the com_auth0_client_id and com_auth0_domain string resources.
 */
public final class Auth0Provider implements Provider {
    public final EmptyMarker module;
    public final Provider<Application> applicationProvider;

    public Auth0Provider(EmptyMarker module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        Auth0 auth0 = new Auth0(applicationProvider.get());
        auth0.setOIDCConformant(true);
        return auth0;
    }
}
