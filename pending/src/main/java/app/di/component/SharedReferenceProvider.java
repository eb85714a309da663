package app.di.component;

import java.util.Objects;

/**
 * Always returns the same CacheControlInterceptor instance; the module is only null-checked.
 */
public final class SharedReferenceProvider implements m.a.a {
    public final AppModule module;

    public SharedReferenceProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return CacheControlInterceptor.INSTANCE;
    }
}
