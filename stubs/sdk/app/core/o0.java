// Stand-in for the messaging SDK's (Braze) internal event store, copied under this short name:
// h holds the events logged before their session is known, g the events ready to send, requests
// the requests queued (a(messenger, request) adds one).
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class o0 {
    public final Map<String, r1> h = new LinkedHashMap<>();
    public final Map<String, r1> g = new LinkedHashMap<>();
    public final List<w1> requests = new ArrayList<>();

    public synchronized void a(d2 messenger, w1 request) {
        requests.add(request);
    }
}
