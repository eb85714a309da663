// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the user cache.
package bo.app;

import kotlin.jvm.functions.Function0;

public class i0$c implements Function0<String> {
    public static final i0$c b = new i0$c();

    @Override
    public String invoke() {
        return "Clearing the user cache.";
    }
}
