/*
 * Resolves the FirebaseAnalytics object for the injected Application, the type consumed by
 * FirebaseAnalyticsManagerFactory and FirebaseTrackerFactory. Unlike most sibling factories, get()
 * does the work inline rather than through a static provide method.
 */
package app.analytics.internal;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<Application> applicationProvider;

    public FirebaseAnalyticsFactory(AnalyticsModule analyticsModule, Provider<Application> applicationProvider) {
        this.module = analyticsModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Application context = this.applicationProvider.get();
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Guards the SDK's return value: a null result throws NullPointerException here instead of
        // surfacing later in a consumer.
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
        return firebaseAnalytics;
    }
}
