package app.di.component;

import java.util.Objects;

/**
 * Always returns the same CorrelationIdInterceptor, which has no instance fields; the module is
 * only null-checked.
 */
public final class CorrelationIdInterceptorProvider implements m.a.a {
    public final SmartParkingBinding module;

    public CorrelationIdInterceptorProvider(SmartParkingBinding smartParkingBinding) {
        this.module = smartParkingBinding;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return CorrelationIdInterceptor.INSTANCE;
    }
}
