/*
 * Creates the MallUserApi service from the injected Retrofit, which fixes its base URL and JSON
 * converter. Each get() checks the module for null and returns a fresh proxy for the interface.
 */
package app.di.component;

import app.data.network.api.MallUserApi;
import java.util.Objects;

public final class MallApiProvider implements javax.inject.Provider {
    public final AssistedBinder module;
    public final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public MallApiProvider(AssistedBinder appModule, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return (MallUserApi) retrofitProvider.get().create(MallUserApi.class);
    }
}
