// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$h implements Function0<String> {
    private final android.location.Location location;

    public o$h(android.location.Location location) {
        this.location = location;
    }

    @Override
    public String invoke() {
        return "Recording the last known location: " + location;
    }
}
