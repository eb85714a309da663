package app.di.component;

import app.injection.AppState;
import java.util.Objects;

/**
 * Built the same way as ApiRetrofitProvider, so the two differ only in the client and Gson they
 * are given.
 */
public final class MallApiRetrofitProvider implements m.a.a {
    public final AppModule module;
    public final m.a.a<r.e0> okHttpClientProvider;
    public final m.a.a<i.n.d.k_2> gsonProvider;

    public MallApiRetrofitProvider(AppModule appModule, m.a.a<r.e0> okHttpClientProvider, m.a.a<i.n.d.k_2> gsonProvider) {
        this.module = appModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        r.e0 client = okHttpClientProvider.get();
        i.n.d.k_2 gson = gsonProvider.get();
        Objects.requireNonNull(appModule);
        o.t.c.m_2.g(client, "okhttpClient");
        o.t.c.m_2.g(gson, "gson");
        u.a0.b builder = new u.a0.b();
        builder.d(client);
        AppState appState = AppState.INSTANCE;
        // The base URL must keep its trailing slash so that Retrofit can resolve relative endpoint
        // paths.
        builder.b("https://api.venue.example/");
        u.g0.a.a converterFactory = new u.g0.a.a(gson);
        builder.d.add(converterFactory);
        u.f0.a.f_2 callAdapterFactory = u.f0.a.f_2.b();
        return i.c.b.a.a.N1(builder.e, callAdapterFactory, builder, "Builder()\n            .c\u2026e())\n            .build()");
    }
}
