/*
 * Assembles a Retrofit from the injected OkHttpClient and Moshi and points it at the base URL from
 * ApiUrls.api(). Each get() builds a fresh Retrofit, whose services send requests through that
 * client and read replies with that Moshi.
 */
package app.di.component;

import app.injection.AppState;
import java.util.Objects;

/**
 * Builds the Retrofit instance for the main venue API, using a Moshi converter.
 */
public final class ApiRetrofitProvider implements javax.inject.Provider {
    public final AssistedBinder module;
    public final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    public final javax.inject.Provider<com.squareup.moshi.Moshi> gsonProvider;

    public ApiRetrofitProvider(AssistedBinder appModule, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider, javax.inject.Provider<com.squareup.moshi.Moshi> gsonProvider) {
        this.module = appModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        AssistedBinder appModule = this.module;
        // Both dependencies are resolved before the module null check, so a null module still
        // causes the client and Moshi to be built first. A null from either provider then fails
        // its Kotlin parameter check by throwing.
        okhttp3.OkHttpClient client = okHttpClientProvider.get();
        com.squareup.moshi.Moshi gson = gsonProvider.get();
        Objects.requireNonNull(appModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "okhttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.client(client);
        AppState appState = AppState.INSTANCE;
        // Retrofit refuses to build without a base URL and rejects one that does not end in a
        // slash, so ApiUrls.api() must return such a URL and this call must stay before build().
        builder.baseUrl(ApiUrls.api());
        // JSON field names follow the adapters registered on the injected Moshi.
        retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        // Lets service methods return RxJava 2 types such as Single or Observable instead of Call.
        // Without it, such methods throw when invoked.
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }
}
