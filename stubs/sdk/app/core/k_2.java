// Stand-in for the messaging SDK's (Braze) internal batch of events sent with a request: b.
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public class k_2 {
    public final Set<r1> b = new LinkedHashSet<>();
}
