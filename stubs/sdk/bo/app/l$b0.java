// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class l$b0 implements Function0<String> {
    public static final l$b0 b = new l$b0();

    @Override
    public String invoke() {
        return "Clearing the stored geofences";
    }
}
