// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): a log line of
// the geofence re-eligibility store.
package bo.app;

import kotlin.jvm.functions.Function0;

public class m$b implements Function0<String> {
    public final int value;

    public m$b(int value) {
        this.value = value;
    }

    @Override
    public String invoke() {
        return String.format("Geofence requests at least %d s apart", value);
    }
}
