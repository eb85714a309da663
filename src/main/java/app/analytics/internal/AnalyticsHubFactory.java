/*
 * Assembles the app's AnalyticsManager from four per-vendor wrappers (Firebase, Braze, Adjust,
 * Tealium), each taken from its own injected Provider. get() resolves all four providers on every
 * call and hands the results to the static provideAnalyticsHub. That method null-checks the module
 * and each wrapper before it constructs a new manager. Nothing is cached here, so whether callers
 * share one result depends on how whoever holds this provider scopes it.
 */
package app.analytics.internal;

import analytics.events.AdjustAnalyticsManager;
import analytics.events.AnalyticsManager;
import analytics.events.BrazeManager;
import analytics.events.FirebaseAnalyticsHolder;
import analytics.events.TealiumHolder;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHubFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<FirebaseAnalyticsHolder> firebaseAnalyticsManagerProvider;
    public final Provider<BrazeManager> brazeManagerProvider;
    public final Provider<AdjustAnalyticsManager> adjustAnalyticsManagerProvider;
    public final Provider<TealiumHolder> tealiumManagerProvider;

    public AnalyticsHubFactory(AnalyticsModule analyticsModule, Provider<FirebaseAnalyticsHolder> firebaseAnalyticsManagerProvider, Provider<BrazeManager> brazeManagerProvider, Provider<AdjustAnalyticsManager> adjustAnalyticsManagerProvider, Provider<TealiumHolder> tealiumManagerProvider) {
        this.module = analyticsModule;
        this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
        this.brazeManagerProvider = brazeManagerProvider;
        this.adjustAnalyticsManagerProvider = adjustAnalyticsManagerProvider;
        this.tealiumManagerProvider = tealiumManagerProvider;
    }

    /**
     * Static, so it can be called directly without a factory instance. A null module or any null
     * wrapper throws NullPointerException before the manager is built.
     */
    public static AnalyticsManager provideAnalyticsHub(AnalyticsModule analyticsModule, FirebaseAnalyticsHolder firebaseAnalyticsManager, BrazeManager brazeManager, AdjustAnalyticsManager adjustAnalyticsManager, TealiumHolder tealiumManager) {
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkNotNullParameter(brazeManager, "brazeManager");
        Intrinsics.checkNotNullParameter(adjustAnalyticsManager, "adjustAnalyticsManager");
        Intrinsics.checkNotNullParameter(tealiumManager, "tealiumManager");
        return new AnalyticsManager(firebaseAnalyticsManager, brazeManager, adjustAnalyticsManager, tealiumManager);
    }

    @Override
    public Object get() {
        // The four providers are asked in argument order, so any work they do to build their
        // values happens during this call.
        return provideAnalyticsHub(this.module, this.firebaseAnalyticsManagerProvider.get(), this.brazeManagerProvider.get(), this.adjustAnalyticsManagerProvider.get(), this.tealiumManagerProvider.get());
    }
}
