/*
 * Builds a Retrofit that uses a Gson converter instead of Moshi. It resolves the OkHttpClient and
 * Gson, null-checks them and the module, points at ApiUrls.api() and adds RxJava 2 support. A new
 * Retrofit is produced on every get().
 */
package app.di.component;

import app.injection.AppState;
import java.util.Objects;

public final class MallApiRetrofitProvider implements javax.inject.Provider {
    public final AssistedBinder module;
    public final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public MallApiRetrofitProvider(AssistedBinder appModule, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        this.module = appModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        AssistedBinder appModule = this.module;
        okhttp3.OkHttpClient client = okHttpClientProvider.get();
        com.google.gson.Gson gson = gsonProvider.get();
        Objects.requireNonNull(appModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "okhttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.client(client);
        AppState appState = AppState.INSTANCE;
        // This is the same base URL ApiRetrofitProvider uses, so the two Retrofits differ only in
        // how bodies are converted.
        builder.baseUrl(ApiUrls.api());
        // Key naming follows whichever Gson is injected: the default one keeps keys equal to field
        // names, and the snake-case one rewrites them.
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }
}
