/*
 * Produces the AdjustAnalyticsManager that provideAnalyticsHub takes as its Adjust input. It needs
 * only the module, with no Application or other provider. get() forwards to the static
 * provideSettings, which can also be called directly.
 */
package app.analytics.internal;

import analytics.events.AdjustAnalyticsManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustInstance;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provider that builds a new AdjustAnalyticsManager on each get(), wrapping the default instance
 * returned by Adjust.getDefaultInstance().
 */
public final class SettingsFactory implements Provider {
    public final AnalyticsModule module;

    public SettingsFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static AdjustAnalyticsManager provideSettings(AnalyticsModule analyticsModule) {
        analyticsModule.getClass();
        AdjustInstance defaultInstance = Adjust.getDefaultInstance();
        // A null default instance from Adjust throws NullPointerException instead of being
        // wrapped.
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance()");
        return new AdjustAnalyticsManager(defaultInstance);
    }

    @Override
    public Object get() {
        return provideSettings(this.module);
    }
}
