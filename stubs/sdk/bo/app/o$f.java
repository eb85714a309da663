// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$f implements Function0<String> {
    public static final o$f b = new o$f();

    @Override
    public String invoke() {
        return "Not requesting a location: collection is off.";
    }
}
