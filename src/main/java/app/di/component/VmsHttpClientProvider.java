/*
 * Builds an OkHttpClient that differs from the authenticated one in three ways: it adds a
 * correlation-id interceptor, and it has no certificate pinning and no PmsInterceptor. It resolves
 * all five interceptors from providers, null-checks them and the module, then assembles a new
 * client with 30-second timeouts on every get().
 */
package app.di.component;

import app.core2.AuthInterceptor;
import app.core2.CrashlyticsNetworkInterceptor;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VmsHttpClientProvider implements javax.inject.Provider {
    public final AssistedRegistry module;
    public final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptor;
    public final javax.inject.Provider<okhttp3.Interceptor> cacheInterceptor;
    public final javax.inject.Provider<okhttp3.Interceptor> xCorrelationIdInterceptor;
    public final javax.inject.Provider<okhttp3.Interceptor> userAgentInterceptor;
    public final javax.inject.Provider<AuthInterceptor> authorizationInterceptor;

    public VmsHttpClientProvider(AssistedRegistry smartParkingBinding, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptor, javax.inject.Provider<okhttp3.Interceptor> cacheInterceptor, javax.inject.Provider<okhttp3.Interceptor> xCorrelationIdInterceptor, javax.inject.Provider<okhttp3.Interceptor> userAgentInterceptor, javax.inject.Provider<AuthInterceptor> authorizationInterceptor) {
        this.module = smartParkingBinding;
        this.loggingInterceptor = loggingInterceptor;
        this.cacheInterceptor = cacheInterceptor;
        this.xCorrelationIdInterceptor = xCorrelationIdInterceptor;
        this.userAgentInterceptor = userAgentInterceptor;
        this.authorizationInterceptor = authorizationInterceptor;
    }

    @Override
    public Object get() {
        AssistedRegistry binding = this.module;
        okhttp3.logging.HttpLoggingInterceptor logging = loggingInterceptor.get();
        okhttp3.Interceptor cache = cacheInterceptor.get();
        okhttp3.Interceptor correlationId = xCorrelationIdInterceptor.get();
        okhttp3.Interceptor userAgent = userAgentInterceptor.get();
        // Every provider is called before any null check, so each dependency is built even when a
        // later check fails.
        AuthInterceptor authInterceptor = authorizationInterceptor.get();
        Objects.requireNonNull(binding);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logging, "loggingInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cache, "cacheInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(correlationId, "xCorrelationIdInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgent, "userAgentInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authInterceptor, "authorizationInterceptor");
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write each get 30 seconds. A step that stalls longer fails the call
        // with a timeout, independently of the other two limits.
        builder.connectTimeout(30L, unit);
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);
        // Requests pass through the interceptors in this order and responses return in reverse, so
        // the cache and user-agent changes come first and the auth step sees them.
        builder.addInterceptor(cache);
        builder.addInterceptor(userAgent);
        // Placed before logging, so the logged request already carries the X-Correlation-Id
        // header. As an application interceptor it runs once per call, giving one id per call.
        builder.addInterceptor(correlationId);
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(logging);
        builder.addInterceptor(new CrashlyticsNetworkInterceptor());
        return builder.build();
    }
}
