/*
 * Builds the Retrofit for the base URL from ApiUrls.vms(), using the injected OkHttpClient, a
 * locally built Moshi and RxJava 2 call adapters. It matches PmsRetrofitProvider except for the
 * base URL, and each get() builds a new Retrofit.
 */
package app.di.component;

import app.injection.AppState;
import java.util.Objects;

public final class VmsRetrofitProvider implements javax.inject.Provider {
    public final AssistedRegistry module;
    public final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    public VmsRetrofitProvider(AssistedRegistry smartParkingBinding, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
        this.module = smartParkingBinding;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        AssistedRegistry binding = this.module;
        okhttp3.OkHttpClient client = okHttpClientProvider.get();
        Objects.requireNonNull(binding);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "okhttpClient");
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.client(client);
        AppState appState = AppState.INSTANCE;
        // Retrofit throws on a base URL that does not end in a slash, so ApiUrls.vms() must return
        // one that does.
        builder.baseUrl(ApiUrls.vms());
        // This local Moshi has none of MoshiProvider's adapters, so dates and ZenmeTorState
        // use Moshi's defaults.
        com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
        // The Moshi is built per call, so any adapter added here applies only to this Retrofit.
        moshiBuilder.add(ReflectiveKotlinAdapterFactory.INSTANCE);
        com.squareup.moshi.Moshi moshi = moshiBuilder.build();
        retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
        builder.addConverterFactory(converterFactory);
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
        // Call adapters and converters are kept in separate lists, so adding this after the
        // converter has no effect on either.
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }
}
