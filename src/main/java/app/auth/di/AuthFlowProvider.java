/*
 * Each get() makes an AuthFlowBuilder from the Auth0 account and four string resources read
 * through one Application, passed as scope, audience, connection and scheme. The arguments are
 * positional Strings, so swapping two getString calls would still compile but hand the wrong value
 * to the flow.
 */
package app.auth.di;

import android.app.Application;

import com.auth0.android.Auth0;
import com.belongi.citycenter.R;

import java.util.Objects;

import javax.inject.Provider;

import app.auth.callback.AuthFlowBuilder;

/**
 * Universal-login flows for the Auth0 account; scope, audience, connection and callback scheme
 * come from the com_auth0_* string resources.
 */
public final class AuthFlowProvider implements Provider {
    public final EmptyMarker module;
    public final Provider<Auth0> auth0Provider;
    public final Provider<Application> applicationProvider;

    public AuthFlowProvider(EmptyMarker module, Provider<Auth0> auth0Provider, Provider<Application> applicationProvider) {
        this.module = module;
        this.auth0Provider = auth0Provider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Objects.requireNonNull throws NullPointerException for a null module before any provider
        // or resource is touched.
        Objects.requireNonNull(module);
        Application application = applicationProvider.get();
        return new AuthFlowBuilder(auth0Provider.get(),
                application.getString(R.string.com_auth0_scope),
                application.getString(R.string.com_auth0_audience),
                application.getString(R.string.com_auth0_connection),
                application.getString(R.string.com_auth0_scheme));
    }
}
