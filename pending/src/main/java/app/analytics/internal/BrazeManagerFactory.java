package app.analytics.internal;

import analytics.events.BrazeManager;

import app.braze.endpoint.Braze;

import m.a.a;

import o.t.c.Intrinsics;

/**
 * Wraps the Braze instance from brazeProvider in a new BrazeManager on every get(); nothing is
 * cached here.
 */
public final class BrazeManagerFactory implements a {
    public final AnalyticsModule module;
    public final a<Braze> brazeProvider;

    public BrazeManagerFactory(AnalyticsModule analyticsModule, a<Braze> brazeProvider) {
        this.module = analyticsModule;
        this.brazeProvider = brazeProvider;
    }

    /**
     * A null module throws NullPointerException from getClass() before the manager is created.
     */
    public static BrazeManager provideBrazeManager(AnalyticsModule analyticsModule, Braze braze) {
        analyticsModule.getClass();
        Intrinsics.g(braze, "braze");
        return new BrazeManager(braze);
    }

    @Override
    public Object get() {
        return provideBrazeManager(this.module, this.brazeProvider.get());
    }
}
