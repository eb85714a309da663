/*
 * Builds a Retrofit instance on each get call from a provided OkHttp client and Moshi, with a
 * fixed base URL, Moshi JSON conversion and RxJava 2 call adapters. The module is only
 * null-checked, after both providers are resolved.
 */
package app.di.component;

import app.injection.AppState;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class OkHttpClientFactory implements Provider {
    public final AssistedBinder module;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Moshi> moshiProvider;
    public OkHttpClientFactory(AssistedBinder assistedBinder, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        this.module = assistedBinder;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public Object get() {
        OkHttpClient okhttpClient = this.okHttpClientProvider.get();
        Moshi moshi = this.moshiProvider.get();
        Objects.requireNonNull(this.module);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okhttpClient);
        // initializes AppState before the base URL is set
        AppState appState = AppState.INSTANCE;
        // Retrofit rejects a base URL whose path does not end in a slash, so the trailing slash
        // must stay if this value is edited.
        builder.baseUrl("https://api.retail-app.example/");
        // Moshi is the only converter added, so every body type that Retrofit does not handle
        // itself goes through it.
        builder.addConverterFactory(MoshiConverterFactory.create(moshi));
        return builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build();
    }
}
