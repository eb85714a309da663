package app.di.component;

import app.core2.AuthInterceptor;
import app.core2.CrashlyticsNetworkInterceptor;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Builds the VMS HTTP client. Unlike AuthenticatedHttpClientProvider, it adds the correlation id
 * interceptor and has no pinning and no PmsInterceptor.
 */
public final class VmsHttpClientProvider implements m.a.a {
    public final SmartParkingBinding module;
    public final m.a.a<r.r0.a> loggingInterceptor;
    public final m.a.a<r.b0> cacheInterceptor;
    public final m.a.a<r.b0> xCorrelationIdInterceptor;
    public final m.a.a<r.b0> userAgentInterceptor;
    public final m.a.a<AuthInterceptor> authorizationInterceptor;

    public VmsHttpClientProvider(SmartParkingBinding smartParkingBinding, m.a.a<r.r0.a> loggingInterceptor, m.a.a<r.b0> cacheInterceptor, m.a.a<r.b0> xCorrelationIdInterceptor, m.a.a<r.b0> userAgentInterceptor, m.a.a<AuthInterceptor> authorizationInterceptor) {
        this.module = smartParkingBinding;
        this.loggingInterceptor = loggingInterceptor;
        this.cacheInterceptor = cacheInterceptor;
        this.xCorrelationIdInterceptor = xCorrelationIdInterceptor;
        this.userAgentInterceptor = userAgentInterceptor;
        this.authorizationInterceptor = authorizationInterceptor;
    }

    @Override
    public Object get() {
        SmartParkingBinding binding = this.module;
        r.r0.a logging = loggingInterceptor.get();
        r.b0 cache = cacheInterceptor.get();
        r.b0 correlationId = xCorrelationIdInterceptor.get();
        r.b0 userAgent = userAgentInterceptor.get();
        AuthInterceptor authInterceptor = authorizationInterceptor.get();
        Objects.requireNonNull(binding);
        o.t.c.m_2.g(logging, "loggingInterceptor");
        o.t.c.m_2.g(cache, "cacheInterceptor");
        o.t.c.m_2.g(correlationId, "xCorrelationIdInterceptor");
        o.t.c.m_2.g(userAgent, "userAgentInterceptor");
        o.t.c.m_2.g(authInterceptor, "authorizationInterceptor");
        r.e0.a builder = new r.e0().b();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.c(30L, unit);
        builder.d(30L, unit);
        builder.e(30L, unit);
        // Interceptors are added in this order: cache, user agent, correlation id, auth, logging,
        // then Crashlytics. The correlation id is therefore already in place when auth and logging
        // see the request.
        builder.a(cache);
        builder.a(userAgent);
        builder.a(correlationId);
        builder.a(authInterceptor);
        builder.a(logging);
        builder.a(new CrashlyticsNetworkInterceptor());
        return new r.e0(builder);
    }
}
