// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the event store's
// log lines.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o0 {
    public static final class g implements Function0<String> {
        public static final g b = new g();

        @Override
        public String invoke() {
            return "Adding the session id to the pending events";
        }
    }
}
