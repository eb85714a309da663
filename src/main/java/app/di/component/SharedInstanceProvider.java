package app.di.component;

import java.util.Objects;

import app.network.interceptor.DefaultHeadersInterceptor;

/**
 * Returns a new DefaultHeadersInterceptor (the OS, app-version and language headers); the module
 * is only null-checked.
 */
public final class SharedInstanceProvider implements javax.inject.Provider {
    public final AssistedBinder module;

    public SharedInstanceProvider(AssistedBinder appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new DefaultHeadersInterceptor();
    }
}
