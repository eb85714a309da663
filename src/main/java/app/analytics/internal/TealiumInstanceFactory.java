package app.analytics.internal;

import com.tealium.core.Tealium;
import com.tealium.core.TealiumConfig;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the Tealium instance from the provided config, registered under "sample-account", then
 * returns it.
 */
public final class TealiumInstanceFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<TealiumConfig> tealiumConfigProvider;

    public TealiumInstanceFactory(AnalyticsModule analyticsModule, Provider<TealiumConfig> tealiumConfigProvider) {
        this.module = analyticsModule;
        this.tealiumConfigProvider = tealiumConfigProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        TealiumConfig tealiumConfig = this.tealiumConfigProvider.get();
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter(tealiumConfig, "tealiumConfig");
        Tealium.Companion companion = Tealium.Companion;
        Intrinsics.checkNotNullParameter("sample-account", "name");
        Intrinsics.checkNotNullParameter(tealiumConfig, "config");
        // Each get() creates a new instance, always with the same name, and passes null for
        // onReady; create() registers the instance under its name.
        Tealium tealium = companion.create("sample-account", tealiumConfig, null);
        return tealium;
    }
}
