/*
 * Wraps the TpsApi from its provider in a new TpsVmsRepository on each get call. The module is
 * only null-checked, so the result depends only on the TpsApi that the provider supplies.
 */
package app.di.modules;

import app.data.network.api.TpsApi;
import app.data.vms.mapping.TpsVmsRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class TpsVmsServiceFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<TpsApi> tpsVmsApiProvider;
    public TpsVmsServiceFactory(ActivityNavigator activityNavigator, Provider<TpsApi> tpsVmsApiProvider) {
        this.module = activityNavigator;
        this.tpsVmsApiProvider = tpsVmsApiProvider;
    }

    @Override
    public Object get() {
        TpsApi tpsVmsApi = this.tpsVmsApiProvider.get();
        Objects.requireNonNull(this.module);
        return new TpsVmsRepository(tpsVmsApi);
    }
}
