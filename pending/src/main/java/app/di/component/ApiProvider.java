package app.di.component;

import app.data.network.api.Api;

public final class ApiProvider implements m.a.a {
    public final AppModule module;
    public final m.a.a<u.a0> retrofitProvider;

    public ApiProvider(AppModule appModule, m.a.a<u.a0> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Api is created from the injected Retrofit, whose base URL it uses.
        return (Api) i.c.b.a.a.z0(module, retrofitProvider.get(), "retrofit", Api.class,
                "retrofit.create(Api::class.java)");
    }
}
