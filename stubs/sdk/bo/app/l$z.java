// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$z implements Function0<String> {
    public static final l$z b = new l$z();

    @Override
    public String invoke() {
        return "Geofences turned off";
    }
}
