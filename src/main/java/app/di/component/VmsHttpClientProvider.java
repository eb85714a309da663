package app.di.component;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.core2.AuthInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttpClient of the TPS/VMS API: the given interceptors plus the bearer-token interceptor
 * shared with the venue client.
 */
public final class VmsHttpClientProvider implements Provider {
    public final AssistedRegistry module;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<Interceptor> firstInterceptorProvider;
    public final Provider<Interceptor> secondInterceptorProvider;
    public final Provider<Interceptor> headerInterceptorProvider;
    public final Provider<AuthInterceptor> authInterceptorProvider;

    public VmsHttpClientProvider(AssistedRegistry module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> headerInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.firstInterceptorProvider = firstInterceptorProvider;
        this.secondInterceptorProvider = secondInterceptorProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(firstInterceptorProvider.get())
                .addInterceptor(secondInterceptorProvider.get())
                .addInterceptor(headerInterceptorProvider.get())
                .addInterceptor(authInterceptorProvider.get())
                .addInterceptor(loggingInterceptorProvider.get())
                .build();
    }
}
