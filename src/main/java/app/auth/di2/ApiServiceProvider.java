/*
 * Supplies an ApiService on demand: each get() reads a Retrofit from the injected provider,
 * null-checks the module through getClass(), and returns Retrofit's implementation of ApiService,
 * cast because the raw Provider returns Object.
 */
package app.auth.di2;

import app.auth.data.ApiService;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements javax.inject.Provider {
    public final ModuleStub module;
    public final javax.inject.Provider<Retrofit> retrofit;

    public ApiServiceProvider(ModuleStub module, javax.inject.Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }
    @Override
    public Object get() {
        ModuleStub module = this.module;
        Retrofit retrofitInstance = retrofit.get();
        module.getClass();
        // Retrofit creates the ApiService implementation
        return (ApiService) retrofitInstance.create(ApiService.class);
    }
}
