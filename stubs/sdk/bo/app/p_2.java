// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the SDK manager
// behind the central manager's d, the request dispatcher (app.core.p_2) under its bo.app name,
// which also takes the events, user updates and errors it is handed (as the SDK's event publisher
// too, its requests going to config's endpoint).
package bo.app;

import java.util.ArrayList;
import java.util.List;

import app.core.v1;

public class p_2 extends app.core.p_2 implements v1, app.core.EventPublisher {
    public final List<Object> handed = new ArrayList<>();
    public app.braze.endpoint.configuration.AppConfigurationProvider config;

    /** The content cards' last update and last full sync times the SDK reports. */
    public long[] cardSyncTimes;

    public void a(long lastCardUpdatedAt, long lastFullSyncAt) {
        cardSyncTimes = new long[]{lastCardUpdatedAt, lastFullSyncAt};
    }

    @Override
    public void publish(Object event) {
        a(event);
    }

    @Override
    public app.braze.endpoint.configuration.AppConfigurationProvider getApiClient() {
        return config;
    }

    public void a(Object eventOrUpdate) {
        handed.add(eventOrUpdate);
    }
}
