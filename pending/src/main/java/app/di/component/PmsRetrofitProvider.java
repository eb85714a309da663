package app.di.component;

import app.injection.AppState;
import java.util.Objects;

/**
 * Builds the Retrofit instance for the PMS endpoints, using a Moshi converter.
 */
public final class PmsRetrofitProvider implements m.a.a {
    public final AssistedFactoryHolder module;
    public final m.a.a<r.e0> okHttpClientProvider;

    public PmsRetrofitProvider(AssistedFactoryHolder assistedFactoryHolder, m.a.a<r.e0> okHttpClientProvider) {
        this.module = assistedFactoryHolder;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        AssistedFactoryHolder holder = this.module;
        r.e0 client = okHttpClientProvider.get();
        Objects.requireNonNull(holder);
        o.t.c.m_2.g(client, "okhttpClient");
        u.a0.b builder = new u.a0.b();
        builder.d(client);
        AppState appState = AppState.INSTANCE;
        // The base URL ends with a slash, which Retrofit needs to resolve relative endpoint paths.
        builder.b("https://parking-api.example/pms/");
        // This Moshi is built here, not taken from MoshiProvider, so DateFormatAdapter and the
        // ZenmeTorState fallback do not apply.
        i.w.a.d0.a moshiBuilder = new i.w.a.d0.a();
        i.w.a.d0 moshi = new i.w.a.d0(moshiBuilder);
        u.g0.b.a converterFactory = new u.g0.b.a(moshi, false, false, false);
        builder.d.add(converterFactory);
        u.f0.a.f_2 callAdapterFactory = u.f0.a.f_2.b();
        return i.c.b.a.a.N1(builder.e, callAdapterFactory, builder, "Builder()\n            .c\u2026e())\n            .build()");
    }
}
