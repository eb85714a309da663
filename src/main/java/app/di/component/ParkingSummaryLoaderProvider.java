/*
 * Each get builds a new ParkingSummaryLoader from fresh MallApi and MallUserApi instances; the
 * module only has to be non-null.
 */
package app.di.component;

import java.util.Objects;

import javax.inject.Provider;

import app.data.network.api.MallApi;
import app.data.network.api.MallUserApi;
import app.data.parking.consumers.ParkingSummaryLoader;

/**
 * Builds the parking summary loader from the venue APIs.
 */
public final class ParkingSummaryLoaderProvider implements Provider {
    public final AssistedViewModelModule module;
    public final Provider<MallApi> apiProvider;
    /**
     * mallApiProvider supplies MallUserApi, the loader's second argument, while apiProvider
     * supplies MallApi, its first.
     */
    public final Provider<MallUserApi> mallApiProvider;

    public ParkingSummaryLoaderProvider(AssistedViewModelModule module, Provider<MallApi> apiProvider, Provider<MallUserApi> mallApiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new ParkingSummaryLoader(apiProvider.get(), mallApiProvider.get());
    }
}
