// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$b$b implements Function0<String> {
    private final android.location.Location location;

    public o$b$b(android.location.Location location) {
        this.location = location;
    }

    @Override
    public String invoke() {
        return "Using the last known GPS location: " + location;
    }
}
