// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$s implements Function0<String> {
    public final java.util.List<?> value;

    public l$s(java.util.List<?> value) {
        this.value = value;
    }

    @Override
    public String invoke() {
        return String.format("Received %d geofences", value.size());
    }
}
