// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$r implements Function0<String> {
    public static final l$r b = new l$r();

    @Override
    public String invoke() {
        return "Geofences are off: the list is ignored";
    }
}
