/*
 * Supplies store data access from both API bindings; each get() returns a new repository and this
 * class caches nothing.
 */
package app.di.modules;

import app.data.network.api.MallApi;
import app.data.network.api.MallUserApi;
import app.data.stores.mapping.StoreRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates a new StoreRepository per get(). It takes MallApi first and MallUserApi second.
 */
public final class StoreRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallApi> apiProvider;
    public final Provider<MallUserApi> mallApiProvider;
    public StoreRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallApi> apiProvider, Provider<MallUserApi> mallApiProvider) {
        this.module = activityNavigator;
        this.apiProvider = apiProvider;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public Object get() {
        // MallApi is resolved before MallUserApi, matching the constructor, and both are resolved
        // before the module null check, so provider failures surface ahead of a null module.
        MallApi api = this.apiProvider.get();
        MallUserApi mallApi = this.mallApiProvider.get();
        Objects.requireNonNull(this.module);
        return new StoreRepository(api, mallApi);
    }
}
