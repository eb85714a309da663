package app.analytics.internal;

import analytics.events.TealiumHolder;

import app.json2.o_2;

import m.a.a;

import o.t.c.Intrinsics;

/**
 * Wraps the o_2 instance from tealiumProvider in a new TealiumHolder, which AnalyticsHubFactory
 * receives as its Tealium manager.
 */
public final class TealiumManagerFactory implements a {
    public final AnalyticsModule module;
    public final a<o_2> tealiumProvider;

    public TealiumManagerFactory(AnalyticsModule analyticsModule, a<o_2> tealiumProvider) {
        this.module = analyticsModule;
        this.tealiumProvider = tealiumProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        o_2 tealium = this.tealiumProvider.get();
        analyticsModule.getClass();
        Intrinsics.g(tealium, "tealium");
        return new TealiumHolder(tealium);
    }
}
