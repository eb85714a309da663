/*
 * Creates a new AnnouncementRepository on each get call around the MallApi its provider returns.
 * The navigator module is kept only for the null-check, which runs after the API is resolved.
 */
package app.di.modules;

import app.data.announcements.AnnouncementRepository;
import app.data.network.api.MallApi;

import java.util.Objects;

import javax.inject.Provider;

public final class AnnouncementRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallApi> apiProvider;
    public AnnouncementRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallApi> apiProvider) {
        this.module = activityNavigator;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        MallApi api = this.apiProvider.get();
        Objects.requireNonNull(this.module);
        return new AnnouncementRepository(api);
    }
}
