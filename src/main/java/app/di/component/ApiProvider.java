/*
 * Turns the injected Retrofit into a MallApi implementation. Each get() checks the module for
 * null, then asks Retrofit to generate a new proxy for the MallApi interface.
 */
package app.di.component;

import app.data.network.api.MallApi;
import java.util.Objects;

public final class ApiProvider implements javax.inject.Provider {
    public final AssistedBinder module;
    public final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public ApiProvider(AssistedBinder appModule, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return (MallApi) retrofitProvider.get().create(MallApi.class);
    }
}
