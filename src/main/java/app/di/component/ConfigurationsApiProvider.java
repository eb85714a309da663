/*
 * Creates the ConfigApi service from the injected Retrofit, so config calls inherit that
 * Retrofit's base URL, converter and call adapter. Each get() checks the module for null, then
 * generates a new proxy.
 */
package app.di.component;

import app.data.network.api.ConfigApi;
import java.util.Objects;

public final class ConfigurationsApiProvider implements javax.inject.Provider {
    public final AssistedBinder module;
    public final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public ConfigurationsApiProvider(AssistedBinder appModule, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return (ConfigApi) retrofitProvider.get().create(ConfigApi.class);
    }
}
