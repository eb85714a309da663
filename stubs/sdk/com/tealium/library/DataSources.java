// Stand-in for com.tealium.library.DataSources (legacy Tealium Android library 5.x, not on Maven
// Central): the values sent with every event (b) and the visitor's id, made once.
package com.tealium.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSources {
    public final Map<String, Object> b = new LinkedHashMap<>();
    private final String visitorId = java.util.UUID.randomUUID().toString().replace("-", "");

    public String getVisitorId() {
        return visitorId;
    }
}
