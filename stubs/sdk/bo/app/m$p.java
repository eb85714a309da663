// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence re-eligibility store.
package bo.app;

import kotlin.jvm.functions.Function0;

public class m$p implements Function0<String> {
    public final String value;

    public m$p(String value) {
        this.value = value;
    }

    @Override
    public String invoke() {
        return String.format("Geofence %s is no longer eligible: removed", value);
    }
}
