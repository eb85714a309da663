/*
 * Each get returns a new OkHttp interceptor lambda that copies the request with a fixed User-Agent
 * before passing it on.
 */
package app.di.component;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Interceptor that names the app in the User-Agent header of every request.
 */
public final class HeaderInterceptorProvider implements Provider {
    public final AssistedBinder module;

    public HeaderInterceptorProvider(AssistedBinder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        // header() replaces any User-Agent already on the request rather than adding a second one.
        Interceptor interceptor = chain -> chain.proceed(chain.request().newBuilder()
                .header("User-Agent", "CityCenter/10.90.7 (Android)")
                .build());
        return interceptor;
    }
}
