// Stand-in for the messaging SDK's (Braze) internal "triggered actions received" event: a_4 is the
// new list of actions from the server.
package app.core;

import java.util.List;

public class k6 {
    public final List<v2> a_4;

    public k6(List<v2> actions) {
        this.a_4 = actions;
    }
}
