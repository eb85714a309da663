// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$b implements Function0<String> {
    public final boolean value;

    public l$b(boolean value) {
        this.value = value;
    }

    @Override
    public String invoke() {
        return String.format("Server configuration: geofences enabled %s", value);
    }
}
