// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$j implements Function0<String> {
    private final String provider;

    public o$j(String provider) {
        this.provider = provider;
    }

    @Override
    public String invoke() {
        return "Requesting a single location update from " + provider;
    }
}
