/*
 * Supplies store product data access from both API bindings, building a new repository on each
 * get().
 */
package app.di.modules;

import app.data.network.api.MallApi;
import app.data.network.api.MallUserApi;
import app.data.store.StoreProductRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates a new StoreProductRepository per get(). Its argument order is MallUserApi then MallApi,
 * the reverse of StoreRepository's.
 */
public final class StoreProductRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallUserApi> mallApiProvider;
    public final Provider<MallApi> apiProvider;
    public StoreProductRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallUserApi> mallApiProvider, Provider<MallApi> apiProvider) {
        this.module = activityNavigator;
        this.mallApiProvider = mallApiProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved in constructor argument order, MallUserApi then MallApi, so if
        // both would fail, the MallUserApi provider's error is the one thrown; the module check
        // only runs once both APIs exist.
        MallUserApi mallApi = this.mallApiProvider.get();
        MallApi api = this.apiProvider.get();
        Objects.requireNonNull(this.module);
        return new StoreProductRepository(mallApi, api);
    }
}
