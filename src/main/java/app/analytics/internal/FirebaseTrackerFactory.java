/*
 * Builds an EcommerceAnalytics around an injected FirebaseAnalytics, a Firebase-backed object
 * separate from the FirebaseAnalyticsHolder. Both take the same input type, so they wrap the same
 * SDK object whenever the provider hands out one shared value.
 */
package app.analytics.internal;

import analytics.events.EcommerceAnalytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseTrackerFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public FirebaseTrackerFactory(AnalyticsModule analyticsModule, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.module = analyticsModule;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalyticsProvider.get();
        analyticsModule.getClass();
        // A null input fails here with NullPointerException.
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        return new EcommerceAnalytics(firebaseAnalytics);
    }
}
