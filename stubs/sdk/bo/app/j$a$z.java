// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): builds the
// "session end" event for a session that ended at the given time (s).
package bo.app;

import app.core.r1;
import kotlin.jvm.functions.Function0;

public class j$a$z implements Function0<r1> {
    public final long endSeconds;

    public j$a$z(long endSeconds) {
        this.endSeconds = endSeconds;
    }

    @Override
    public r1 invoke() {
        return new r1("se", endSeconds);
    }
}
