/*
 * get() asks the provider for a Tealium instance each time and null-checks it, so a missing
 * instance fails with NullPointerException before any holder exists. No holder is cached; every
 * call returns a new one, and the module is only checked for null.
 */
package app.analytics.internal;

import analytics.events.TealiumHolder;

import com.tealium.core.Tealium;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the Tealium instance from tealiumProvider in a new TealiumHolder, which AnalyticsHubFactory
 * receives as its Tealium manager.
 */
public final class TealiumManagerFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<Tealium> tealiumProvider;

    public TealiumManagerFactory(AnalyticsModule analyticsModule, Provider<Tealium> tealiumProvider) {
        this.module = analyticsModule;
        this.tealiumProvider = tealiumProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Tealium tealium = this.tealiumProvider.get();
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter(tealium, "tealium");
        return new TealiumHolder(tealium);
    }
}
