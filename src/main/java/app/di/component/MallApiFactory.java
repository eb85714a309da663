/*
 * Provides a Retrofit-generated MallUserApi created from the Retrofit instance its provider
 * returns; the module is only null-checked and plays no part in building it.
 */
package app.di.component;

import app.data.network.api.MallUserApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MallApiFactory implements Provider {
    public final AssistedBinder module;
    public final Provider<Retrofit> retrofitProvider;
    public MallApiFactory(AssistedBinder assistedBinder, Provider<Retrofit> retrofitProvider) {
        this.module = assistedBinder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        Objects.requireNonNull(this.module);
        // create returns a new proxy on each call.
        return retrofit.create(MallUserApi.class);
    }
}
