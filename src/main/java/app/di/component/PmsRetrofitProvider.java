/*
 * Builds the Retrofit for the base URL from ApiUrls.pms(). It resolves an OkHttpClient,
 * null-checks it and the module, creates a private Moshi for body conversion and adds RxJava 2
 * support. Each call builds a new Retrofit and a new Moshi.
 */
package app.di.component;

import app.injection.AppState;
import java.util.Objects;

public final class PmsRetrofitProvider implements javax.inject.Provider {
    public final AssistedFactoryHolder module;
    public final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    public PmsRetrofitProvider(AssistedFactoryHolder assistedFactoryHolder, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
        this.module = assistedFactoryHolder;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        AssistedFactoryHolder holder = this.module;
        okhttp3.OkHttpClient client = okHttpClientProvider.get();
        Objects.requireNonNull(holder);
        // The client is resolved before the module check, so a null module is detected only after
        // the client has been built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "okhttpClient");
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.client(client);
        AppState appState = AppState.INSTANCE;
        builder.baseUrl(ApiUrls.pms());
        // This Moshi is built here, not taken from MoshiProvider, so DateFormatAdapter and the
        // ZenmeTorState fallback do not apply.
        com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
        // Only the reflective factory is registered, so model classes are read field by field with
        // no custom type adapters in front of it.
        moshiBuilder.add(ReflectiveKotlinAdapterFactory.INSTANCE);
        com.squareup.moshi.Moshi moshi = moshiBuilder.build();
        retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
        builder.addConverterFactory(converterFactory);
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }
}
