/*
 * Each get() hands out a distinct CacheControlInterceptor, so callers never share one instance.
 * Its constructor takes no arguments and reads nothing from the module.
 */
package app.di.component;

import java.util.Objects;

import app.network.interceptor.CacheControlInterceptor;

/**
 * Returns a new CacheControlInterceptor; the module is only null-checked.
 */
public final class SharedReferenceProvider implements javax.inject.Provider {
    public final AssistedBinder module;

    public SharedReferenceProvider(AssistedBinder appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new CacheControlInterceptor();
    }
}
