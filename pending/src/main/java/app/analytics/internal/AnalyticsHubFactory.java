package app.analytics.internal;

import analytics.events.AdjustAnalyticsManager;
import analytics.events.AnalyticsManager;
import analytics.events.BrazeManager;
import analytics.events.FirebaseAnalyticsHolder;
import analytics.events.TealiumHolder;

import m.a.a;

import o.t.c.Intrinsics;

/**
 * Combines the Firebase, Braze, Adjust and Tealium managers into one AnalyticsManager. Each get()
 * pulls all four providers and builds a new hub.
 */
public final class AnalyticsHubFactory implements a {
    public final AnalyticsModule module;
    public final a<FirebaseAnalyticsHolder> firebaseAnalyticsManagerProvider;
    public final a<BrazeManager> brazeManagerProvider;
    public final a<AdjustAnalyticsManager> adjustAnalyticsManagerProvider;
    public final a<TealiumHolder> tealiumManagerProvider;

    public AnalyticsHubFactory(AnalyticsModule analyticsModule, a<FirebaseAnalyticsHolder> firebaseAnalyticsManagerProvider, a<BrazeManager> brazeManagerProvider, a<AdjustAnalyticsManager> adjustAnalyticsManagerProvider, a<TealiumHolder> tealiumManagerProvider) {
        this.module = analyticsModule;
        this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
        this.brazeManagerProvider = brazeManagerProvider;
        this.adjustAnalyticsManagerProvider = adjustAnalyticsManagerProvider;
        this.tealiumManagerProvider = tealiumManagerProvider;
    }

    /**
     * Can be called directly with existing instances; get() only supplies them from the providers.
     */
    public static AnalyticsManager provideAnalyticsHub(AnalyticsModule analyticsModule, FirebaseAnalyticsHolder firebaseAnalyticsManager, BrazeManager brazeManager, AdjustAnalyticsManager adjustAnalyticsManager, TealiumHolder tealiumManager) {
        // getClass() is used only as a null check: a null module throws NullPointerException here.
        analyticsModule.getClass();
        Intrinsics.g(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.g(brazeManager, "brazeManager");
        Intrinsics.g(adjustAnalyticsManager, "adjustAnalyticsManager");
        Intrinsics.g(tealiumManager, "tealiumManager");
        return new AnalyticsManager(firebaseAnalyticsManager, brazeManager, adjustAnalyticsManager, tealiumManager);
    }

    @Override
    public Object get() {
        // Providers are queried in argument order (Firebase, Braze, Adjust, then Tealium), so any
        // creation work they do happens in that order.
        return provideAnalyticsHub(this.module, this.firebaseAnalyticsManagerProvider.get(), this.brazeManagerProvider.get(), this.adjustAnalyticsManagerProvider.get(), this.tealiumManagerProvider.get());
    }
}
