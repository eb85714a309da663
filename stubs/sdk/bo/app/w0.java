// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the central
// manager's log lines.
package bo.app;

import kotlin.jvm.functions.Function0;

public class w0 {
    public static final class f implements Function0<String> {
        public static final f b = new f();

        @Override
        public String invoke() {
            return "Failed to log a storage exception";
        }
    }
}
