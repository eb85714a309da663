// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$d implements Function0<String> {
    public static final o$d b = new o$d();

    @Override
    public String invoke() {
        return "Location collection disabled.";
    }
}
