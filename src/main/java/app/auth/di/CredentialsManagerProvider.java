/*
 * Each get() pairs the Auth0 authentication client with a new SharedPreferencesStorage over the
 * Application and wraps both in a new CredentialsManager.
 */
package app.auth.di;

import android.app.Application;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Keeps the Auth0 credentials in the app's shared preferences.
 */
public final class CredentialsManagerProvider implements Provider {
    public final EmptyMarker module;
    public final Provider<AuthenticationAPIClient> apiClientProvider;
    public final Provider<Application> applicationProvider;

    public CredentialsManagerProvider(EmptyMarker module, Provider<AuthenticationAPIClient> apiClientProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        // The credentials live in the Application's shared preferences rather than in the manager
        // object. They therefore outlast any one manager, and a later manager built here reads the
        // same stored values.
        return new CredentialsManager(apiClientProvider.get(), new SharedPreferencesStorage(applicationProvider.get()));
    }
}
