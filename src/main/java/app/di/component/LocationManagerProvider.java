/*
 * Supplies the indoor location provider. get() resolves the Application and AnalyticsManager,
 * checks them and the module for null, and passes both to a new IndoorsLocationProvider, building
 * a new instance on every call.
 */
package app.di.component;

import android.app.Application;
import analytics.events.AnalyticsManager;
import app.location.indoor.IndoorsLocationProvider;
import java.util.Objects;

public final class LocationManagerProvider implements javax.inject.Provider {
    public final AssistedViewModelModule module;
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;

    public LocationManagerProvider(AssistedViewModelModule assistedViewModelModule, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<AnalyticsManager> analyticsManagerProvider) {
        this.module = assistedViewModelModule;
        this.applicationProvider = applicationProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public Object get() {
        AssistedViewModelModule viewModelModule = this.module;
        Application application = applicationProvider.get();
        AnalyticsManager analyticsManager = analyticsManagerProvider.get();
        Objects.requireNonNull(viewModelModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        // Both named flags are checked against the same constant FALSE, and no branch reads it
        // afterwards. The mock and JSON options therefore never change what is returned.
        Boolean disabled = Boolean.FALSE;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disabled, "MOCK_LOCATION_PROVIDER_ENABLED");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disabled, "USE_JSON_TO_MOCK");
        return new IndoorsLocationProvider(application, analyticsManager);
    }
}
