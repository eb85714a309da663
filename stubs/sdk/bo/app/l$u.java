// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$u implements Function0<String> {
    public final com.braze.models.BrazeGeofence value;

    public l$u(com.braze.models.BrazeGeofence value) {
        this.value = value;
    }

    @Override
    public String invoke() {
        return String.format("Adding geofence %s", value.getId());
    }
}
