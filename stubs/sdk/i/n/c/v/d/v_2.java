// Stand-in for Firebase Performance's shrunk device cache (not on Maven Central) with the member
// app.util.MiscHelpersKt calls: d keeps a setting's value, in memory.
package i.n.c.v.d;

import java.util.HashMap;
import java.util.Map;

public final class v_2 {
    private final Map<String, Long> values = new HashMap<>();

    public void d(String key, long value) {
        values.put(key, value);
    }
}
