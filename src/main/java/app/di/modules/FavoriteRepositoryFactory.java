/*
 * Supplies favorites data access backed by MallApi; nothing is cached here, so each injection site
 * gets its own repository.
 */
package app.di.modules;

import app.data.favorites.FavoriteRepository;
import app.data.network.api.MallApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates a new FavoriteRepository over MallApi on every get(). The module is only null-checked.
 */
public final class FavoriteRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallApi> apiProvider;
    public FavoriteRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallApi> apiProvider) {
        this.module = activityNavigator;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // The API is resolved before the module check, so an exception from the MallApi provider
        // is thrown ahead of one for a null module.
        MallApi api = this.apiProvider.get();
        Objects.requireNonNull(this.module);
        return new FavoriteRepository(api);
    }
}
