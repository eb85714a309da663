// Stand-in for the Adjust SDK's shrunk package builder (Adjust, not on Maven Central) with the members
// app.util.MiscHelpersKt calls: a and g put a parameter into a package's map (a boolean as "1"/"0"; nothing for a
// null or empty value), k answers whether a map holds any parameter.
package i.a.a;

import java.util.Map;

public final class v0 {
    public static void a(Map<String, String> parameters, String key, Boolean value) {
        if (value != null) {
            parameters.put(key, value ? "1" : "0");
        }
    }

    public static void g(Map<String, String> parameters, String key, String value) {
        if (value != null && !value.isEmpty()) {
            parameters.put(key, value);
        }
    }

    public boolean k(Map<String, String> parameters) {
        return !parameters.isEmpty();
    }
}
