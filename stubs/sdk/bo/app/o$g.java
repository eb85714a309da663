// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$g implements Function0<String> {
    public static final o$g b = new o$g();

    @Override
    public String invoke() {
        return "Not requesting a location: no location permission.";
    }
}
