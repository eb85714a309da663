package app.di.component;

import java.util.Objects;

/**
 * Always returns the same OsHeaderInterceptor instance; the module is only null-checked.
 */
public final class SharedInstanceProvider implements m.a.a {
    public final AppModule module;

    public SharedInstanceProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return OsHeaderInterceptor.INSTANCE;
    }
}
