// Stand-in for com.tealium.library.ConsentManager (legacy Tealium Android library 5.x, not on Maven
// Central): c_2 is how it reports a consent decision as an event.
package com.tealium.library;

import java.util.Map;

public class ConsentManager {
    public interface c_2 {
        boolean a(String category, Map<String, ?> data);
    }
}
