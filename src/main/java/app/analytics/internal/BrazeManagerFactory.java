/*
 * Wraps an injected Braze object in a new BrazeManager, the type that provideAnalyticsHub takes as
 * its Braze input. get() and the static provideBrazeManager share one path, so callers can also
 * build a manager without a factory object.
 */
package app.analytics.internal;

import analytics.events.BrazeManager;

import com.braze.Braze;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BrazeManagerFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<Braze> brazeProvider;

    public BrazeManagerFactory(AnalyticsModule analyticsModule, Provider<Braze> brazeProvider) {
        this.module = analyticsModule;
        this.brazeProvider = brazeProvider;
    }

    public static BrazeManager provideBrazeManager(AnalyticsModule analyticsModule, Braze braze) {
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter(braze, "braze");
        return new BrazeManager(braze);
    }

    @Override
    public Object get() {
        return provideBrazeManager(this.module, this.brazeProvider.get());
    }
}
