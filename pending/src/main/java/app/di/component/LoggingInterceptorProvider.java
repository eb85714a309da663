package app.di.component;

import app.core2.ApiLogger;
import java.util.Objects;

public final class LoggingInterceptorProvider implements m.a.a {
    public final AppModule module;

    public LoggingInterceptorProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        r.r0.a loggingInterceptor = new r.r0.a(new ApiLogger());
        // The level is fixed at NONE for every build, and nothing here switches it.
        loggingInterceptor.b(r.r0.a.a_2.NONE);
        return loggingInterceptor;
    }
}
