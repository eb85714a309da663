/*
 * Builds an OkHttp client on each get call: it takes the auth interceptor from its provider, sets
 * 30-second connect, read and write timeouts, and chains five interceptors in a fixed order before
 * building the client from the builder. The other two providers are called but their results are
 * discarded, and the module is only null-checked.
 */
package app.di.component;

import android.app.Application;

import app.common.CommonHelper;
import app.core2.ApiLogger;
import app.core2.AuthInterceptor;
import app.core2.CrashlyticsNetworkInterceptor;
import app.network.interceptor.CacheControlInterceptor;
import app.network.interceptor.DefaultHeadersInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientBuilderFactory implements Provider {
    public final AssistedBinder module;
    public final Provider<AuthInterceptor> authorizationInterceptorProvider;
    public final Provider<CommonHelper> librariesHelpersProvider;
    public final Provider<Application> contextProvider;
    public HttpClientBuilderFactory(AssistedBinder assistedBinder, Provider<AuthInterceptor> authorizationInterceptorProvider, Provider<CommonHelper> librariesHelpersProvider, Provider<Application> contextProvider) {
        this.module = assistedBinder;
        this.authorizationInterceptorProvider = authorizationInterceptorProvider;
        this.librariesHelpersProvider = librariesHelpersProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved before the module null-check, so a failure inside any of them is
        // raised first. Each call returns a new client with new interceptor instances, apart from
        // the one the auth provider supplies.
        AuthInterceptor authorizationInterceptor = this.authorizationInterceptorProvider.get();
        // resolved but not needed to build the client
        this.librariesHelpersProvider.get();
        this.contextProvider.get();
        Objects.requireNonNull(this.module);
        // A default client is made only so that newBuilder can start from OkHttp's default
        // settings.
        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient().newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        okhttpClientBuilder.connectTimeout(30L, unit);
        okhttpClientBuilder.readTimeout(30L, unit);
        okhttpClientBuilder.writeTimeout(30L, unit);
        // Interceptors run in the order added: cache control, default headers, auth, logging,
        // then the Crashlytics one. Each one sees the request as changed by those before it.
        okhttpClientBuilder.addInterceptor(new CacheControlInterceptor());
        okhttpClientBuilder.addInterceptor(new DefaultHeadersInterceptor());
        okhttpClientBuilder.addInterceptor(authorizationInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new ApiLogger());
        // Level NONE makes this interceptor log nothing, so ApiLogger receives no output unless
        // the level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okhttpClientBuilder.addInterceptor(loggingInterceptor);
        okhttpClientBuilder.addInterceptor(new CrashlyticsNetworkInterceptor());
        return new OkHttpClient(okhttpClientBuilder);
    }
}
