/*
 * Each get builds a new OkHttpClient with 30-second connect, read and write timeouts and two
 * application interceptors; the module only has to be non-null.
 */
package app.di.component;

import android.app.Application;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.common.CommonHelper;
import app.core2.AuthInterceptor;
import okhttp3.OkHttpClient;

/**
 * The shared OkHttpClient of the venue API: 30 s timeouts, the Auth0 bearer-token interceptor and the gateway's host setting.
 */
public final class OkHttpClientProvider implements Provider {
    public final AssistedBinder module;
    /**
     * This is app.core2.AuthInterceptor, a different class from the
     * app.data.network.auth.AuthInterceptor that AuthInterceptorProvider builds.
     */
    public final Provider<AuthInterceptor> authInterceptorProvider;
    public final Provider<CommonHelper> commonHelperProvider;
    public final Provider<Application> applicationProvider;

    public OkHttpClientProvider(AssistedBinder module, Provider<AuthInterceptor> authInterceptorProvider, Provider<CommonHelper> commonHelperProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.authInterceptorProvider = authInterceptorProvider;
        this.commonHelperProvider = commonHelperProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(authInterceptorProvider.get())
                .addInterceptor(chain -> chain.proceed(ApiUrls.gateway(chain.request())))
                .build();
    }
}
