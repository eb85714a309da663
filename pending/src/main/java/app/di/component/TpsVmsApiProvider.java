package app.di.component;

import app.data.network.api.TpsVmsApi;
import java.util.Objects;

/**
 * Creates the TpsVmsApi from the injected Retrofit, which supplies its base URL, client and
 * converter.
 */
public final class TpsVmsApiProvider implements m.a.a {
    public final SmartParkingBinding module;
    public final m.a.a<u.a0> retrofitProvider;

    public TpsVmsApiProvider(SmartParkingBinding smartParkingBinding, m.a.a<u.a0> retrofitProvider) {
        this.module = smartParkingBinding;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        SmartParkingBinding binding = this.module;
        u.a0 retrofit = retrofitProvider.get();
        Objects.requireNonNull(binding);
        o.t.c.m_2.g(retrofit, "retrofit");
        Object api = retrofit.b(TpsVmsApi.class);
        o.t.c.m_2.f(api, "retrofit.create(TpsVmsApi::class.java)");
        return (TpsVmsApi) api;
    }
}
