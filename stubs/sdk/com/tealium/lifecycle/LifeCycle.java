// Stand-in for com.tealium.lifecycle.LifeCycle (legacy Tealium Android lifecycle module 5.x, not on
// Maven Central): keeps the instance set up under a name; nothing is tracked or sent.
package com.tealium.lifecycle;

import com.tealium.library.Tealium;

import java.util.HashMap;
import java.util.Map;

public final class LifeCycle {
    private static final Map<String, LifeCycle> INSTANCES = new HashMap<>();

    private final Tealium.Config config;
    private final boolean isAutoTracking;

    private LifeCycle(Tealium.Config config, boolean isAutoTracking) {
        this.config = config;
        this.isAutoTracking = isAutoTracking;
    }

    public static synchronized LifeCycle setupInstance(String instanceName, Tealium.Config config, boolean isAutoTracking) {
        LifeCycle lifeCycle = new LifeCycle(config, isAutoTracking);
        INSTANCES.put(instanceName, lifeCycle);
        return lifeCycle;
    }

    public static synchronized LifeCycle getInstance(String instanceName) {
        return INSTANCES.get(instanceName);
    }

    public boolean isAutoTracking() {
        return isAutoTracking;
    }
}
