package app.analytics.internal;

import android.app.Application;

import com.tealium.library.Tealium;
import com.tealium.lifecycle.LifeCycle;

import app.json2.r_2;

import java.util.Set;

import m.a.a;

import o.o.n_2;
import o.t.c.Intrinsics;

/**
 * Builds the r_2 config, always with environment PROD. As a side effect of every get(), it also
 * sets up the LifeCycle instance through Tealium.Config.
 */
public final class TealiumConfigFactory implements a {
    public final AnalyticsModule module;
    public final a<Application> applicationProvider;

    public TealiumConfigFactory(AnalyticsModule analyticsModule, a<Application> applicationProvider) {
        this.module = analyticsModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Application application = this.applicationProvider.get();
        analyticsModule.getClass();
        Intrinsics.g(application, "application");
        i.z.d.e_2 environment = i.z.d.e_2.PROD;
        // The array has five slots, one per collector assigned below. Adding a collector needs a
        // larger array, or the assignment throws ArrayIndexOutOfBoundsException.
        i.z.d.b[] collectorFactories = new i.z.d.b[5];
        i.z.d.c_2 collectors = i.z.d.c_2.b_3;
        Intrinsics.g(collectors, "$this$Tealium");
        collectorFactories[0] = i.z.d.y.e_2.h;
        Intrinsics.g(collectors, "$this$Time");
        collectorFactories[1] = i.z.d.y.f_2.f;
        Intrinsics.g(collectors, "$this$App");
        collectorFactories[2] = i.z.d.y.a.h;
        Intrinsics.g(collectors, "$this$Device");
        collectorFactories[3] = i.z.d.y.c_2.r;
        Intrinsics.g(collectors, "$this$Connectivity");
        collectorFactories[4] = i.z.d.y.b.h;
        Set collectorSet = n_2.Q(collectorFactories);
        Set moduleSet = n_2.Q(new i.z.d.m_2[]{i.z.i.d_2.c, i.z.a.a.d});
        Set dispatcherSet = n_2.Q(new i.z.d.d_2[]{i.z.c.a.g});
        // Uses the same account string as the LifeCycle setup below and as the name
        // TealiumInstanceFactory registers the instance under.
        r_2 config = new r_2(application, "sample-account", "properties", environment, "YOUR_DATA_SOURCE_ID", collectorSet, dispatcherSet, moduleSet);
        // Lifecycle tracking is set up through the legacy Tealium library.
        LifeCycle.setupInstance("INSTANCE_NAME",
                Tealium.Config.create(application, "sample-account", "properties", "ENVIRONMENT"), true);
        // Only the r_2 config is returned; the LifeCycle setup above is repeated each time get()
        // runs.
        return config;
    }
}
