package app.di.component;

import app.data.network.api.ConfigurationsApi;

public final class ConfigurationsApiProvider implements m.a.a {
    public final AppModule module;
    public final m.a.a<u.a0> retrofitProvider;

    public ConfigurationsApiProvider(AppModule appModule, m.a.a<u.a0> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The base URL and converter of the ConfigurationsApi come from the injected Retrofit
        // instance.
        return (ConfigurationsApi) i.c.b.a.a.z0(module, retrofitProvider.get(), "retrofit", ConfigurationsApi.class,
                "retrofit.create(ConfigurationsApi::class.java)");
    }
}
