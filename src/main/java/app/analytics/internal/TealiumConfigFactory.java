/*
 * Builds the TealiumConfig for the injected Application from three fixed sets: five data
 * collectors, the lifecycle and ad-identifier modules, and the collect dispatcher. The account,
 * profile and data-source strings are fixed literals, so every call yields an equivalent
 * configuration. Nothing is cached here; each get() creates new sets and a new config object.
 */
package app.analytics.internal;

import android.app.Application;

import com.tealium.library.Tealium;
import com.tealium.lifecycle.LifeCycle;

import com.tealium.adidentifier.AdIdentifier;
import com.tealium.collectdispatcher.CollectDispatcher;
import com.tealium.core.CollectorFactory;
import com.tealium.core.Collectors;
import com.tealium.core.DispatcherFactory;
import com.tealium.core.Environment;
import com.tealium.core.ModuleFactory;
import com.tealium.core.TealiumConfig;
import com.tealium.core.collection.AppCollector;
import com.tealium.core.collection.ConnectivityCollector;
import com.tealium.core.collection.DeviceCollector;
import com.tealium.core.collection.TealiumCollector;
import com.tealium.core.collection.TimeCollector;

import java.util.Set;

import javax.inject.Provider;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the TealiumConfig, always with environment PROD. As a side effect of every get(), it also
 * sets up the LifeCycle instance through Tealium.Config.
 */
public final class TealiumConfigFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<Application> applicationProvider;

    public TealiumConfigFactory(AnalyticsModule analyticsModule, Provider<Application> applicationProvider) {
        this.module = analyticsModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Application application = this.applicationProvider.get();
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter(application, "application");
        Environment environment = Environment.PROD;
        // The array is sized for exactly five entries, one per collector assigned below. Adding a
        // collector means growing it, or the extra assignment throws
        // ArrayIndexOutOfBoundsException.
        CollectorFactory[] collectorFactories = new CollectorFactory[5];
        Collectors collectors = Collectors.INSTANCE;
        // These checks only guard the receiver of the Collectors extension accessors; each
        // accessor then yields the matching collector's companion factory.
        Intrinsics.checkNotNullParameter(collectors, "$this$Tealium");
        collectorFactories[0] = TealiumCollector.Companion;
        Intrinsics.checkNotNullParameter(collectors, "$this$Time");
        collectorFactories[1] = TimeCollector.Companion;
        Intrinsics.checkNotNullParameter(collectors, "$this$App");
        collectorFactories[2] = AppCollector.Companion;
        Intrinsics.checkNotNullParameter(collectors, "$this$Device");
        collectorFactories[3] = DeviceCollector.Companion;
        Intrinsics.checkNotNullParameter(collectors, "$this$Connectivity");
        collectorFactories[4] = ConnectivityCollector.Companion;
        // setOf on an array keeps iteration order and drops duplicates, so the five distinct
        // factories stay five entries.
        Set collectorSet = SetsKt.setOf(collectorFactories);
        Set moduleSet = SetsKt.setOf(new ModuleFactory[]{com.tealium.lifecycle.Lifecycle.Companion, AdIdentifier.Companion});
        Set dispatcherSet = SetsKt.setOf(new DispatcherFactory[]{CollectDispatcher.Companion});
        // Arguments are passed in this order: application, account, profile, environment, data
        // source, then collectors, dispatchers and modules. The dispatcher and module sets are
        // passed in the opposite order to how they were built above.
        TealiumConfig config = new TealiumConfig(application, "sample-account", "properties", environment, "YOUR_DATA_SOURCE_ID", collectorSet, dispatcherSet, moduleSet);
        // Lifecycle tracking is set up through the legacy Tealium library.
        LifeCycle.setupInstance("INSTANCE_NAME",
                Tealium.Config.create(application, "sample-account", "properties", "ENVIRONMENT"), true);
        // Only the TealiumConfig is returned; the LifeCycle setup above is repeated each time get()
        // runs.
        return config;
    }
}
