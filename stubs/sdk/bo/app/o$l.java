// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$l implements Function0<String> {
    public static final o$l b = new o$l();

    @Override
    public String invoke() {
        return "No permission to request a location.";
    }
}
