package app.auth.di2;

import app.auth.data.ApiService;
import u.a0;

/**
 * Each get() fetches Retrofit and creates a new ApiService, with no caching between calls.
 */
public final class ApiServiceProvider implements m.a.a {
    public final ModuleStub module;
    public final m.a.a<a0> retrofit;

    public ApiServiceProvider(ModuleStub module, m.a.a<a0> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }
    @Override
    public Object get() {
        ModuleStub module = this.module;
        a0 retrofitInstance = retrofit.get();
        // getClass() throws NullPointerException on a null module, so the service is never
        // created.
        module.getClass();
        // Retrofit creates the ApiService implementation
        return (ApiService) retrofitInstance.b(ApiService.class);
    }
}
