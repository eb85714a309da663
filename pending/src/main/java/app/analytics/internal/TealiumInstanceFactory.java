package app.analytics.internal;

import app.json2.o_2;
import app.json2.r_2;

import m.a.a;

import o.t.c.Intrinsics;

/**
 * Creates the o_2 instance from the provided config and stores it in o_2.B under "sample-account",
 * then returns it.
 */
public final class TealiumInstanceFactory implements a {
    public final AnalyticsModule module;
    public final a<r_2> tealiumConfigProvider;

    public TealiumInstanceFactory(AnalyticsModule analyticsModule, a<r_2> tealiumConfigProvider) {
        this.module = analyticsModule;
        this.tealiumConfigProvider = tealiumConfigProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        r_2 tealiumConfig = this.tealiumConfigProvider.get();
        analyticsModule.getClass();
        Intrinsics.g(tealiumConfig, "tealiumConfig");
        o_2.a companion = o_2.C;
        Intrinsics.g("sample-account", "name");
        Intrinsics.g(tealiumConfig, "config");
        // Each get() creates a new instance, always with the same name, and passes null for the
        // last two arguments.
        o_2 tealium = new o_2("sample-account", tealiumConfig, null, null);
        // Registers the instance under its name.
        o_2.B.put("sample-account", tealium);
        return tealium;
    }
}
