package app.analytics.internal;

import analytics.events.AdjustAnalyticsManager;

import i.a.a.v_2;

import m.a.a;

import o.t.c.Intrinsics;

/**
 * Provider that builds a new AdjustAnalyticsManager on each get(), wrapping the default instance
 * returned by h_2.g().
 */
public final class SettingsFactory implements a {
    public final AnalyticsModule module;

    public SettingsFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static AdjustAnalyticsManager provideSettings(AnalyticsModule analyticsModule) {
        // getClass() throws NullPointerException when the module is null, so a missing module
        // fails before anything is built.
        analyticsModule.getClass();
        v_2 defaultInstance = e.a.b.b.g.h_2.g();
        Intrinsics.f(defaultInstance, "getDefaultInstance()");
        return new AdjustAnalyticsManager(defaultInstance);
    }

    @Override
    public Object get() {
        return provideSettings(this.module);
    }
}
