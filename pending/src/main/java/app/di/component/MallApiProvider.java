package app.di.component;

import app.data.network.api.MallApi;

public final class MallApiProvider implements m.a.a {
    public final AppModule module;
    public final m.a.a<u.a0> retrofitProvider;

    public MallApiProvider(AppModule appModule, m.a.a<u.a0> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The MallApi uses the base URL and converter of the Retrofit instance injected here.
        return (MallApi) i.c.b.a.a.z0(module, retrofitProvider.get(), "retrofit", MallApi.class,
                "retrofit.create(MallApi::class.java)");
    }
}
