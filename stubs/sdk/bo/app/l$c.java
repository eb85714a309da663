// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$c implements Function0<String> {
    public final l_2 value;

    public l$c(l_2 value) {
        this.value = value;
    }

    @Override
    public String invoke() {
        return String.format("Geofences are now %s", (value.l_3 ? "on" : "off"));
    }
}
