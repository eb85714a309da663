// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$a0 implements Function0<String> {
    public static final l$a0 b = new l$a0();

    @Override
    public String invoke() {
        return "Removing the registered geofences from the device";
    }
}
