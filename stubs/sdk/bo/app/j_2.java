// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the event factory;
// h.a(builder) builds the event the builder describes, or null when it cannot.
package bo.app;

import app.core.r1;
import kotlin.jvm.functions.Function0;

public class j_2 {
    public static final a h = new a();

    public static final class a {
        public r1 a(Function0<r1> builder) {
            try {
                return builder.invoke();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
