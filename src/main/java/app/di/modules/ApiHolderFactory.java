/*
 * Bundles three API services into a new ApiHolder on each get call. It resolves them from their
 * providers in the order MallApi, ConfigApi, MallUserApi and passes them to the constructor in
 * that same order. The module is only null-checked.
 */
package app.di.modules;

import app.apigee.auth.ApiHolder;
import app.data.network.api.ConfigApi;
import app.data.network.api.MallApi;
import app.data.network.api.MallUserApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ApiHolderFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallApi> apiProvider;
    public final Provider<ConfigApi> configurationsApiProvider;
    public final Provider<MallUserApi> mallApiProvider;
    public ApiHolderFactory(ActivityNavigator activityNavigator, Provider<MallApi> apiProvider, Provider<ConfigApi> configurationsApiProvider, Provider<MallUserApi> mallApiProvider) {
        this.module = activityNavigator;
        this.apiProvider = apiProvider;
        this.configurationsApiProvider = configurationsApiProvider;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public Object get() {
        MallApi api = this.apiProvider.get();
        ConfigApi configurationsApi = this.configurationsApiProvider.get();
        MallUserApi mallApi = this.mallApiProvider.get();
        Objects.requireNonNull(this.module);
        // The holder receives whatever instances the providers hand out, so whether they are
        // shared with other holders depends on how those providers are scoped.
        return new ApiHolder(api, configurationsApi, mallApi);
    }
}
