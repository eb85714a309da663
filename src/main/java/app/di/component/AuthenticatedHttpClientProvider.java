/*
 * Builds the OkHttpClient for authenticated calls. It gathers the cache, user-agent, authorization
 * and logging interceptors from their providers and decides from a fixed cutoff whether to add
 * certificate pinning. It then assembles a client with 30-second timeouts and the interceptors in
 * a set order. Every get() builds a new client and re-evaluates the cutoff, so the pinning choice
 * depends on when the call happens.
 */
package app.di.component;

import app.core2.AuthInterceptor;
import app.core2.CrashlyticsNetworkInterceptor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AuthenticatedHttpClientProvider implements javax.inject.Provider {
    public final AssistedFactoryHolder module;
    public final javax.inject.Provider<AuthInterceptor> authorizationInterceptor;
    public final javax.inject.Provider<okhttp3.Interceptor> cacheInterceptor;
    public final javax.inject.Provider<okhttp3.Interceptor> userAgentInterceptor;
    public final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptor;

    public AuthenticatedHttpClientProvider(AssistedFactoryHolder assistedFactoryHolder, javax.inject.Provider<AuthInterceptor> authorizationInterceptor, javax.inject.Provider<okhttp3.Interceptor> cacheInterceptor, javax.inject.Provider<okhttp3.Interceptor> userAgentInterceptor, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptor) {
        this.module = assistedFactoryHolder;
        this.authorizationInterceptor = authorizationInterceptor;
        this.cacheInterceptor = cacheInterceptor;
        this.userAgentInterceptor = userAgentInterceptor;
        this.loggingInterceptor = loggingInterceptor;
    }

    @Override
    public Object get() {
        AssistedFactoryHolder holder = this.module;
        // All four interceptors are pulled before the module null check. A null from any provider
        // fails its Kotlin parameter check before any builder work starts.
        AuthInterceptor authInterceptor = authorizationInterceptor.get();
        okhttp3.Interceptor cache = cacheInterceptor.get();
        okhttp3.Interceptor userAgent = userAgentInterceptor.get();
        okhttp3.logging.HttpLoggingInterceptor logging = loggingInterceptor.get();
        Objects.requireNonNull(holder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authInterceptor, "authorizationInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cache, "cacheInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgent, "userAgentInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logging, "loggingInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Boolean.TRUE, "SSL_PINNING_ENABLED");
        okhttp3.CertificatePinner certificatePinner = null;
        // Pinning is decided by the date one month before 2023-10-28.
        Date date = null;
        try {
            // The pattern and text are fixed, so a ParseException is not expected. If one did
            // occur, date stays null and the calendar below keeps the current time, unshifted.
            date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).parse("2023-10-28");
        } catch (java.text.ParseException ignored) {
        }
        Calendar instance = Calendar.getInstance();
        if (date != null) {
            // Field 2 is Calendar.MONTH, so this steps the cutoff back by one calendar month. A
            // day-31 cutoff moves to the last day of the previous month when that month is
            // shorter, because Calendar clamps the day.
            instance.setTime(date);
            instance.add(2, -1);
        }
        // A pinner is built only when isPastDate returns false for the cutoff. Once it returns
        // true, certificatePinner stays null and the client gets no pinning.
        if (!app.util.MiscHelpersKt.isPastDate(instance.getTime())) {
            okhttp3.CertificatePinner.Builder pinnerBuilder = new okhttp3.CertificatePinner.Builder();
            String[] pins = {"sha256/08NxFMdV3D/6FC7phO4c4RuLuhm7ZBEkWEctcLsJ/nc="};
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("parking-api.example", "pattern");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pins, "pins");
            // The single pin is registered for a single host pattern. OkHttp then rejects TLS
            // connections to that host whose certificate chain has no public key matching the pin,
            // and other hosts are unaffected.
            for (String pin : pins) {
                pinnerBuilder.add("parking-api.example", pin);
            }
            certificatePinner = pinnerBuilder.build();
        }
        // newBuilder() on a default client starts from OkHttp's default settings, which the
        // following calls override for timeouts and interceptors.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);
        // Application interceptors see the request in the order they were added and the response
        // in reverse. Authorization therefore runs after the cache and user-agent steps, and
        // logging sees the request with all earlier changes applied. Reordering changes what each
        // later interceptor receives.
        builder.addInterceptor(cache);
        builder.addInterceptor(userAgent);
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(logging);
        builder.addInterceptor(new CrashlyticsNetworkInterceptor());
        builder.addInterceptor(PmsInterceptor.INSTANCE);
        // With no pinner set, OkHttp's default applies and no pins are checked.
        if (certificatePinner != null) {
            builder.certificatePinner(certificatePinner);
        }
        return builder.build();
    }
}
