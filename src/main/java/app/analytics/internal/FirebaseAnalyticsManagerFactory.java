/*
 * Turns a FirebaseAnalytics object into a new FirebaseAnalyticsHolder, the Firebase wrapper that
 * provideAnalyticsHub takes as input. Each get() asks the provider again and builds a fresh holder
 * around whatever it returns; nothing is kept between calls.
 */
package app.analytics.internal;

import analytics.events.FirebaseAnalyticsHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsManagerFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public FirebaseAnalyticsManagerFactory(AnalyticsModule analyticsModule, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.module = analyticsModule;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalyticsProvider.get();
        analyticsModule.getClass();
        // A null FirebaseAnalytics from the provider throws NullPointerException before any holder
        // is created.
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        return new FirebaseAnalyticsHolder(firebaseAnalytics);
    }
}
