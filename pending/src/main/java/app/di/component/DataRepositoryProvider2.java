package app.di.component;

import app.data.network.api.Api;
import app.data.network.api.MallApi;
import app.data.parking.consumers.ParkingSummaryLoader;
import java.util.Objects;

/**
 * Builds a ParkingSummaryLoader from Api and MallApi.
 */
public final class DataRepositoryProvider2 implements m.a.a {
    public final AssistedViewModelModule module;
    public final m.a.a<Api> apiProvider;
    public final m.a.a<MallApi> mallApiProvider;

    public DataRepositoryProvider2(AssistedViewModelModule assistedViewModelModule, m.a.a<Api> apiProvider, m.a.a<MallApi> mallApiProvider) {
        this.module = assistedViewModelModule;
        this.apiProvider = apiProvider;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public Object get() {
        AssistedViewModelModule viewModelModule = this.module;
        Api api = apiProvider.get();
        MallApi mallApi = mallApiProvider.get();
        Objects.requireNonNull(viewModelModule);
        o.t.c.m_2.g(api, "api");
        o.t.c.m_2.g(mallApi, "mallApi");
        // Each get creates a new loader, so any sharing of one instance has to come from the
        // caller.
        return new ParkingSummaryLoader(api, mallApi);
    }
}
