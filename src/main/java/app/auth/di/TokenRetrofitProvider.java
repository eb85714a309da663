/*
 * Each get() builds a Retrofit on the client from okHttpClientProvider. It uses a plain Gson
 * converter and the RxJava 2 call adapter, so service methods can return Observable, Single and
 * similar types.
 */
package app.auth.di;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.ApiUrls;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the token chain, on the venue API host.
 */
public final class TokenRetrofitProvider implements Provider {
    public final EmptyHolder module;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public TokenRetrofitProvider(EmptyHolder module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        // ApiUrls.api() is read on every get(), so each Retrofit keeps the base URL it had when
        // built. Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .client(okHttpClientProvider.get())
                .baseUrl(ApiUrls.api())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
