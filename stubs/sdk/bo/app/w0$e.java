// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the central manager.
package bo.app;

import kotlin.jvm.functions.Function0;

public class w0$e implements Function0<String> {
    public static final w0$e b = new w0$e();

    @Override
    public String invoke() {
        return "Automatic geofence requests are off.";
    }
}
