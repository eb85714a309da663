/*
 * Supplies gift card data access backed by MallApi, with a new repository on each get() and no
 * caching in this class.
 */
package app.di.modules;

import java.util.Objects;

import javax.inject.Provider;

import app.data.giftcards.GiftCardRepository;
import app.data.network.api.MallApi;

/**
 * Builds the gift card repository on the venue API.
 */
public final class GiftCardRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallApi> apiProvider;

    public GiftCardRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallApi> apiProvider) {
        this.module = activityNavigator;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // MallApi is obtained before the module is null-checked, so an error from that provider
        // surfaces ahead of a null module.
        MallApi api = this.apiProvider.get();
        Objects.requireNonNull(this.module);
        return new GiftCardRepository(api);
    }
}
