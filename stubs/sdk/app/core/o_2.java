// Stand-in for the messaging SDK's (Braze) internal location manager, copied under this short
// name: a(location) records the location the device reported; k is its log line.
package app.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class o_2 {
    public final List<n_2> recorded = new ArrayList<>();

    public synchronized void a(n_2 location) {
        recorded.add(location);
    }

    public static final class k implements Function0<String> {
        public final Location location;

        public k(Location location) {
            this.location = location;
        }

        @Override
        public String invoke() {
            return "Single location update received: " + location;
        }
    }
}
