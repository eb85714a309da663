/*
 * Supplies the Braze SDK object for the analytics graph by asking Braze for the instance tied to
 * the injected Application. This is the same type that BrazeManagerFactory takes as input.
 */
package app.analytics.internal;

import android.app.Application;

import com.braze.Braze;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BrazeFactory implements Provider {
    public final AnalyticsModule module;
    public final Provider<Application> applicationProvider;

    public BrazeFactory(AnalyticsModule analyticsModule, Provider<Application> applicationProvider) {
        this.module = analyticsModule;
        this.applicationProvider = applicationProvider;
    }

    public static Braze provideBrazeInstance(AnalyticsModule analyticsModule, Application context) {
        // Dereferencing the module makes a null module fail with NullPointerException; the module
        // is otherwise unused.
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        return Braze.Companion.getInstance(context);
    }

    @Override
    public Object get() {
        return provideBrazeInstance(this.module, this.applicationProvider.get());
    }
}
