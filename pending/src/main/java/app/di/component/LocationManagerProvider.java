package app.di.component;

import android.app.Application;
import analytics.events.AnalyticsManager;
import app.location.indoor.IndoorsLocationProvider;
import app.resources2.DefaultValues;
import java.util.Objects;

/**
 * Provides the location provider for the app.
 */
public final class LocationManagerProvider implements m.a.a {
    public final AssistedViewModelModule module;
    public final m.a.a<Application> applicationProvider;
    public final m.a.a<AnalyticsManager> analyticsManagerProvider;

    public LocationManagerProvider(AssistedViewModelModule assistedViewModelModule, m.a.a<Application> applicationProvider, m.a.a<AnalyticsManager> analyticsManagerProvider) {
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
        o.t.c.m_2.g(application, "application");
        o.t.c.m_2.g(analyticsManager, "analyticsManager");
        int value = DefaultValues.VALUE;
        // The result is always an IndoorsLocationProvider, because both mock flags are FALSE and
        // neither one selects another provider.
        Boolean disabled = Boolean.FALSE;
        o.t.c.m_2.f(disabled, "MOCK_LOCATION_PROVIDER_ENABLED");
        o.t.c.m_2.f(disabled, "USE_JSON_TO_MOCK");
        return new IndoorsLocationProvider(application, analyticsManager);
    }
}
