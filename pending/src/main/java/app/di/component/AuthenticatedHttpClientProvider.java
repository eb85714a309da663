package app.di.component;

import app.core2.AuthInterceptor;
import app.core2.CrashlyticsNetworkInterceptor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Builds the authenticated HTTP client, which has certificate pinning and the PmsInterceptor.
 */
public final class AuthenticatedHttpClientProvider implements m.a.a {
    public final AssistedFactoryHolder module;
    public final m.a.a<AuthInterceptor> authorizationInterceptor;
    public final m.a.a<r.b0> cacheInterceptor;
    public final m.a.a<r.b0> userAgentInterceptor;
    public final m.a.a<r.r0.a> loggingInterceptor;

    public AuthenticatedHttpClientProvider(AssistedFactoryHolder assistedFactoryHolder, m.a.a<AuthInterceptor> authorizationInterceptor, m.a.a<r.b0> cacheInterceptor, m.a.a<r.b0> userAgentInterceptor, m.a.a<r.r0.a> loggingInterceptor) {
        this.module = assistedFactoryHolder;
        this.authorizationInterceptor = authorizationInterceptor;
        this.cacheInterceptor = cacheInterceptor;
        this.userAgentInterceptor = userAgentInterceptor;
        this.loggingInterceptor = loggingInterceptor;
    }

    @Override
    public Object get() {
        AssistedFactoryHolder holder = this.module;
        AuthInterceptor authInterceptor = authorizationInterceptor.get();
        r.b0 cache = cacheInterceptor.get();
        r.b0 userAgent = userAgentInterceptor.get();
        r.r0.a logging = loggingInterceptor.get();
        Objects.requireNonNull(holder);
        o.t.c.m_2.g(authInterceptor, "authorizationInterceptor");
        o.t.c.m_2.g(cache, "cacheInterceptor");
        o.t.c.m_2.g(userAgent, "userAgentInterceptor");
        o.t.c.m_2.g(logging, "loggingInterceptor");
        o.t.c.m_2.f(Boolean.TRUE, "SSL_PINNING_ENABLED");
        r.h_2 certificatePinner = null;
        // Pinning is decided by the date one month before 2023-10-28.
        Date date = i.n.e.a.j_2.C("2023-10-28", null, 1);
        // If the date cannot be parsed, the calendar keeps the current time and no month is
        // subtracted.
        Calendar instance = Calendar.getInstance();
        if (date != null) {
            instance.setTime(date);
            // Field 2 is Calendar.MONTH, so the cutoff moves back by exactly one month.
            instance.add(2, -1);
        }
        // A pinner is built only when this check on the adjusted time returns false; otherwise
        // certificatePinner stays null.
        if (!i.c.b.a.a.X(instance.getTime())) {
            ArrayList list = new ArrayList<>();
            // Each pin is bound to the same host pattern, so another pin only needs to be added to
            // this array.
            String[] pins = {"sha256/08NxFMdV3D/6FC7phO4c4RuLuhm7ZBEkWEctcLsJ/nc="};
            o.t.c.m_2.g("parking-api.example", "pattern");
            o.t.c.m_2.g(pins, "pins");
            for (String pin : pins) {
                list.add(new r.h_2.b("parking-api.example", pin));
            }
            certificatePinner = new r.h_2(o.o.n_2.x0(list), null, 2);
        }
        r.e0.a builder = new r.e0().b();
        TimeUnit unit = TimeUnit.SECONDS;
        // The three 30-second limits here match those in VmsHttpClientProvider.
        builder.c(30L, unit);
        builder.d(30L, unit);
        builder.e(30L, unit);
        // Interceptors are added in this order, so each one sees any headers added by the ones
        // before it.
        builder.a(cache);
        builder.a(userAgent);
        builder.a(authInterceptor);
        builder.a(logging);
        builder.a(new CrashlyticsNetworkInterceptor());
        builder.a(PmsInterceptor.INSTANCE);
        // With no pinner, the builder keeps its default setting.
        if (certificatePinner != null) {
            builder.b(certificatePinner);
        }
        return new r.e0(builder);
    }
}
