// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$d implements Function0<String> {
    public final boolean value;

    public l$d(boolean value) {
        this.value = value;
    }

    @Override
    public String invoke() {
        return String.format("Geofences stay %s", (value ? "on" : "off"));
    }
}
