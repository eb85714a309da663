// Stand-in for the messaging SDK's (Braze) internal request dispatcher, copied under this short
// name: a(true) asks for the pending data to be sent now; a(error, persist) records a failure.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    public int flushRequests;
    public final List<Throwable> errors = new ArrayList<>();

    public void a(boolean immediate) {
        if (immediate) {
            flushRequests++;
        }
    }

    public void a(Throwable error, boolean persist) {
        errors.add(error);
    }
}
