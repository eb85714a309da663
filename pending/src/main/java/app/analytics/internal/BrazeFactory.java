package app.analytics.internal;

import android.app.Application;

import app.braze.endpoint.Braze;

import m.a.a;

import o.t.c.Intrinsics;

/**
 * Supplies the Braze instance for the Application context taken from applicationProvider.
 */
public final class BrazeFactory implements a {
    public final AnalyticsModule module;
    public final a<Application> applicationProvider;

    public BrazeFactory(AnalyticsModule analyticsModule, a<Application> applicationProvider) {
        this.module = analyticsModule;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The instance comes from Braze.Companion.getInstance rather than a constructor; this factory
     * keeps no reference of its own.
     */
    public static Braze provideBrazeInstance(AnalyticsModule analyticsModule, Application context) {
        analyticsModule.getClass();
        Intrinsics.g(context, "context");
        return Braze.Companion.getInstance(context);
    }

    @Override
    public Object get() {
        return provideBrazeInstance(this.module, this.applicationProvider.get());
    }
}
