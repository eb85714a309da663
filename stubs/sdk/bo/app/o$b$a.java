// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the location manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class o$b$a implements Function0<String> {
    private final long ageMillis;

    public o$b$a(long ageMillis) {
        this.ageMillis = ageMillis;
    }

    @Override
    public String invoke() {
        return "Last known GPS location is too old (" + ageMillis + " ms).";
    }
}
