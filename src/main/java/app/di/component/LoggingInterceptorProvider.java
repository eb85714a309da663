/*
 * Builds an HTTP logging interceptor that routes its output through ApiLogger.
 */
package app.di.component;

import app.core2.ApiLogger;
import java.util.Objects;

public final class LoggingInterceptorProvider implements javax.inject.Provider {
    public final AssistedBinder module;

    public LoggingInterceptorProvider(AssistedBinder appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new ApiLogger());
        // At Level.NONE the interceptor logs nothing and passes calls straight through, so
        // ApiLogger receives no lines until the level is raised.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }
}
