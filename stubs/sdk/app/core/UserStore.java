// Stand-in for the messaging SDK's (Braze) internal stores of the user's and the device's state
// (the central manager's f and e): a(state, sent) records the state a request carried and whether
// it was sent (true) or must be kept to send again (false); h() forgets the push token sent; as
// the user cache (i0) c holds the cached attributes.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class UserStore extends i0 {
    public final List<Object> sent = new ArrayList<>();
    public final List<Object> pending = new ArrayList<>();
    public boolean pushTokenCleared;

    public synchronized void a(Object state, boolean wasSent) {
        (wasSent ? sent : pending).add(state);
    }

    public synchronized void h() {
        pushTokenCleared = true;
    }
}
