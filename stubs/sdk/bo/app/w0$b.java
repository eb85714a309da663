// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the central
// manager's log line when an in-app message is held back by the rate limit.
package bo.app;

import app.core.v2;
import kotlin.jvm.functions.Function0;

public class w0$b implements Function0<String> {
    public final v2 action;

    public w0$b(v2 action) {
        this.action = action;
    }

    @Override
    public String invoke() {
        return "In-app message " + action.getId() + " not shown: rate limited";
    }
}
