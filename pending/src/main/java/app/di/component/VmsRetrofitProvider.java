package app.di.component;

import app.injection.AppState;
import java.util.Objects;

/**
 * Builds the Retrofit instance for the VMS endpoints, using a Moshi converter.
 */
public final class VmsRetrofitProvider implements m.a.a {
    public final SmartParkingBinding module;
    public final m.a.a<r.e0> okHttpClientProvider;

    public VmsRetrofitProvider(SmartParkingBinding smartParkingBinding, m.a.a<r.e0> okHttpClientProvider) {
        this.module = smartParkingBinding;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        SmartParkingBinding binding = this.module;
        r.e0 client = okHttpClientProvider.get();
        Objects.requireNonNull(binding);
        o.t.c.m_2.g(client, "okhttpClient");
        u.a0.b builder = new u.a0.b();
        builder.d(client);
        AppState appState = AppState.INSTANCE;
        // The base URL must keep its trailing slash so that Retrofit can resolve relative endpoint
        // paths.
        builder.b("https://api.venue.example/vms/");
        // This local Moshi has none of MoshiProvider's adapters, so dates and ZenmeTorState
        // use Moshi's defaults.
        i.w.a.d0.a moshiBuilder = new i.w.a.d0.a();
        i.w.a.d0 moshi = new i.w.a.d0(moshiBuilder);
        u.g0.b.a converterFactory = new u.g0.b.a(moshi, false, false, false);
        builder.d.add(converterFactory);
        u.f0.a.f_2 callAdapterFactory = u.f0.a.f_2.b();
        return i.c.b.a.a.N1(builder.e, callAdapterFactory, builder, "Builder()\n            .c\u2026e())\n            .build()");
    }
}
