/*
 * Creates a new NotificationRepository on each get call from the MallUserApi its provider returns,
 * the same interface type that MallApiFactory creates through Retrofit. The module is only
 * null-checked, after the API is resolved.
 */
package app.di.modules;

import app.data.network.api.MallUserApi;
import app.notifications.data.NotificationRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallUserApi> mallApiProvider;
    public NotificationRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallUserApi> mallApiProvider) {
        this.module = activityNavigator;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public Object get() {
        MallUserApi mallApi = this.mallApiProvider.get();
        Objects.requireNonNull(this.module);
        return new NotificationRepository(mallApi);
    }
}
