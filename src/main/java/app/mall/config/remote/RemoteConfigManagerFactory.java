/*
 * Provides the app's MallConfig. It wraps an injected FirebaseRemoteConfig together with the mall
 * code read from the application, then starts a fetch-and-activate whose result
 * RemoteConfigFetchLogger only logs. The manager is returned at once, before the fetch finishes,
 * so values read early come from cached or default config.
 */
package app.mall.config.remote;

import android.app.Application;

import app.core.MallApplication;
import app.mall.config.MallConfig;
import app.mall.config.RemoteConfigFetchLogger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

public final class RemoteConfigManagerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Application> applicationProvider;
    public final RemoteConfigKeys module;
    public final javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public RemoteConfigManagerFactory(RemoteConfigKeys module, javax.inject.Provider<FirebaseRemoteConfig> remoteConfig, javax.inject.Provider<Application> application) {
        this.module = module;
        this.remoteConfigProvider = remoteConfig;
        this.applicationProvider = application;
    }

    @Override
    public Object get() {
        // Both providers are resolved on every call, so each call builds a new manager and starts
        // a new fetch.
        return RemoteConfigManagerFactory.createManager(this.module, this.remoteConfigProvider.get(), this.applicationProvider.get());
    }

    public static MallConfig createManager(RemoteConfigKeys module, FirebaseRemoteConfig remoteConfig, Application application) {
        Objects.requireNonNull(module);
        // The cast requires the Application to be a MallApplication; any other type throws
        // ClassCastException.
        MallConfig manager = new MallConfig(remoteConfig, ((MallApplication) application).getMallCode());
        // The listener only logs the outcome; a failed fetch leaves the previously active or
        // default values in place.
        manager.getRemoteConfig().fetchAndActivate().addOnCompleteListener(RemoteConfigFetchLogger.INSTANCE);
        return manager;
    }
}
