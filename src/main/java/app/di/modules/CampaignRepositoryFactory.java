/*
 * Supplies campaign data access backed by MallApi; nothing is cached, so each injection site gets
 * its own repository.
 */
package app.di.modules;

import app.data.campaigns.CampaignRepository;
import app.data.network.api.MallApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates a new CampaignRepository over MallApi on every get(). The module is only null-checked.
 */
public final class CampaignRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallApi> apiProvider;
    public CampaignRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallApi> apiProvider) {
        this.module = activityNavigator;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // The API is resolved before the module null check, so a failing MallApi provider throws
        // first, and a null module is only reported once the API exists.
        MallApi api = this.apiProvider.get();
        Objects.requireNonNull(this.module);
        return new CampaignRepository(api);
    }
}
