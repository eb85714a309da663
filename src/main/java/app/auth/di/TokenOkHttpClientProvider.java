/*
 * Each get() builds a separate OkHttpClient from an empty builder. It has 30-second connect and
 * read timeouts and exactly one application interceptor, taken from interceptorProvider. It does
 * not share a connection pool or settings with other clients, and its write timeout keeps OkHttp's
 * default.
 */
package app.auth.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * OkHttpClient of the token chain: only its own bearer-token interceptor.
 */
public final class TokenOkHttpClientProvider implements Provider {
    public final EmptyHolder module;
    public final Provider<Interceptor> interceptorProvider;

    public TokenOkHttpClientProvider(EmptyHolder module, Provider<Interceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(interceptorProvider.get())
                .build();
    }
}
