/*
 * Resolves both API services from their providers and checks the module and each service for null.
 * On every call it hands them to a new ParkingSummaryLoader, so the loader's network work goes
 * through whatever Retrofit backs each service.
 */
package app.di.component;

import app.data.network.api.MallApi;
import app.data.network.api.MallUserApi;
import app.data.parking.consumers.ParkingSummaryLoader;
import java.util.Objects;

/**
 * Builds a ParkingSummaryLoader from MallApi and MallUserApi.
 */
public final class DataRepositoryProvider2 implements javax.inject.Provider {
    public final AssistedViewModelModule module;
    public final javax.inject.Provider<MallApi> apiProvider;
    public final javax.inject.Provider<MallUserApi> mallApiProvider;

    public DataRepositoryProvider2(AssistedViewModelModule assistedViewModelModule, javax.inject.Provider<MallApi> apiProvider, javax.inject.Provider<MallUserApi> mallApiProvider) {
        this.module = assistedViewModelModule;
        this.apiProvider = apiProvider;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public Object get() {
        AssistedViewModelModule viewModelModule = this.module;
        MallApi api = apiProvider.get();
        MallUserApi mallApi = mallApiProvider.get();
        Objects.requireNonNull(viewModelModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(api, "api");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mallApi, "mallApi");
        // Argument order matters: the MallApi instance goes first and the MallUserApi second,
        // taken from apiProvider and mallApiProvider respectively.
        return new ParkingSummaryLoader(api, mallApi);
    }
}
