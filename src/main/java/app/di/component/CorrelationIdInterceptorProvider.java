/*
 * Returns the one shared CorrelationIdInterceptor instead of a new one. Sharing works because that
 * interceptor keeps no per-request fields and makes each id inside intercept.
 */
package app.di.component;

import java.util.Objects;

public final class CorrelationIdInterceptorProvider implements javax.inject.Provider {
    public final AssistedRegistry module;

    public CorrelationIdInterceptorProvider(AssistedRegistry smartParkingBinding) {
        this.module = smartParkingBinding;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return CorrelationIdInterceptor.INSTANCE;
    }
}
