/*
 * Builds a new Retrofit on each get(), using the OkHttpClient the provider supplies, the base URL
 * ApiUrls.api() returns at that moment, and RxJava 2 call adapters.
 */
package app.di.component;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

import moe.banana.jsonapi2.JsonApiConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Retrofit for the main venue API (MallApi): JSON:API documents first, plain Moshi for the rest,
 * on the shared client.
 */
public final class RetrofitProvider implements Provider {
    public final AssistedBinder module;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(AssistedBinder module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        Moshi moshi = new Moshi.Builder().build();
        // Retrofit tries converter factories in the order they were added and uses the first that
        // offers a converter, so the JSON:API factory must come before the Moshi one, which
        // accepts any type; the two use separate Moshi instances, and only the second carries
        // ReflectiveKotlinAdapterFactory.
        return new Retrofit.Builder()
                .client(okHttpClientProvider.get())
                .baseUrl(ApiUrls.api())
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .addConverterFactory(MoshiConverterFactory.create(
                        new Moshi.Builder().add(ReflectiveKotlinAdapterFactory.INSTANCE).build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
