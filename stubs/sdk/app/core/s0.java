// Stand-in for the messaging SDK's (Braze) internal SDK-metadata helper, copied under this short
// name: a(set) gives the names to store.
package app.core;

import com.braze.enums.BrazeSdkMetadata;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class s0 {
    private s0() {
    }

    public static Set<String> a(EnumSet<BrazeSdkMetadata> metadata) {
        Set<String> names = new LinkedHashSet<>();
        for (BrazeSdkMetadata item : metadata) {
            names.add(item.name());
        }
        return names;
    }
}
