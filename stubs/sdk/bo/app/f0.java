// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the flush
// scheduler's log lines.
package bo.app;

import kotlin.jvm.functions.Function0;

public class f0 {
    public static final class e implements Function0<String> {
        public static final e b = new e();

        @Override
        public String invoke() {
            return "A flush failed: retrying after the back-off";
        }
    }
}
