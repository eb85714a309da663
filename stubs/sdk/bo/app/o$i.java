// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$i implements Function0<String> {
    public static final o$i b = new o$i();

    @Override
    public String invoke() {
        return "No location provider allowed and enabled; not requesting a location.";
    }
}
