/*
 * The only way to build one is the static create, since the constructor is private. Each get()
 * pulls one value from each of seven injected providers, reads three string resources and passes
 * them all to a new Auth0AuthManager. Nothing is cached, so every call returns a fresh manager.
 * Whether the account, client or credential storage underneath are shared depends on the providers
 * handed in.
 */
package app.auth.di;

import android.app.Application;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.belongi.citycenter.R;

import java.util.Objects;

import javax.inject.Provider;

import analytics.events.AnalyticsManager;
import app.auth.Auth0AuthManager;
import app.auth.JwtSubjectParser;
import app.validation.InputValidator;

/**
 * Builds the Auth0-backed AuthenticationManager; scope, audience and connection come from the
 * com_auth0_* string resources.
 */
public final class AuthRepositoryProvider implements Provider {
    public final EmptyMarker module;
    public final Provider<Auth0> auth0Provider;
    public final Provider<AuthenticationAPIClient> apiClientProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<JwtSubjectParser> jwtHelperProvider;
    public final Provider<CredentialsManager> credentialsManagerProvider;
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    public final Provider<InputValidator> inputValidatorProvider;

    private AuthRepositoryProvider(EmptyMarker module, Provider<Auth0> auth0Provider, Provider<AuthenticationAPIClient> apiClientProvider, Provider<Application> applicationProvider, Provider<JwtSubjectParser> jwtHelperProvider, Provider<CredentialsManager> credentialsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<InputValidator> inputValidatorProvider) {
        this.module = module;
        this.auth0Provider = auth0Provider;
        this.apiClientProvider = apiClientProvider;
        this.applicationProvider = applicationProvider;
        this.jwtHelperProvider = jwtHelperProvider;
        this.credentialsManagerProvider = credentialsManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.inputValidatorProvider = inputValidatorProvider;
    }

    /**
     * The parameters are raw Provider types, so a provider of the wrong type compiles with only an
     * unchecked warning. It fails later, at get(), with a ClassCastException where its value is
     * passed to Auth0AuthManager.
     */
    public static AuthRepositoryProvider create(EmptyMarker module, Provider auth0Provider, Provider apiClientProvider, Provider applicationProvider, Provider jwtHelperProvider, Provider credentialsManagerProvider, Provider analyticsManagerProvider, Provider inputValidatorProvider) {
        return new AuthRepositoryProvider(module, auth0Provider, apiClientProvider, applicationProvider, jwtHelperProvider, credentialsManagerProvider, analyticsManagerProvider, inputValidatorProvider);
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        Application application = applicationProvider.get();
        // The argument order differs from the field order. After scope, audience and connection
        // come the credentials manager, then the JWT parser, the analytics manager and the input
        // validator. Each call asks every provider once and looks the resources up again.
        return new Auth0AuthManager(auth0Provider.get(), apiClientProvider.get(),
                application.getString(R.string.com_auth0_scope),
                application.getString(R.string.com_auth0_audience),
                application.getString(R.string.com_auth0_connection),
                credentialsManagerProvider.get(), jwtHelperProvider.get(),
                analyticsManagerProvider.get(), inputValidatorProvider.get());
    }
}
