/*
 * Supplies preferences data access backed by MallUserApi; each get() builds a new repository and
 * this class keeps none.
 */
package app.di.modules;

import app.data.network.api.MallUserApi;
import app.data.preferences.actions.PreferencesRepository;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates a new PreferencesRepository per get(). It uses the MallUserApi binding, not MallApi.
 */
public final class PreferencesRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallUserApi> mallApiProvider;
    public PreferencesRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallUserApi> mallApiProvider) {
        this.module = activityNavigator;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public Object get() {
        // MallUserApi is resolved before the module check, so that provider's failure is reported
        // first; the module plays no other part in building the repository.
        MallUserApi mallApi = this.mallApiProvider.get();
        Objects.requireNonNull(this.module);
        return new PreferencesRepository(mallApi);
    }
}
