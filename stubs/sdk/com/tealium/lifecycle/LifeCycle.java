// Stand-in for com.tealium.lifecycle.LifeCycle (legacy Tealium Android lifecycle module 5.x, not on
// Maven Central): keeps the instance set up under a name. With auto-tracking on it hears the app's
// activities pause and resume through the library's lifecycle forwarder (app.integration) and
// counts them; nothing is sent.
package com.tealium.lifecycle;

import com.tealium.library.Tealium;

import app.core.EventDispatcher;
import app.core.event.ActivityPausedEvent;
import app.core.event.ActivityResumedEvent;
import app.integration.EventSink;
import app.integration.LifecycleCallbackRegistrar;

import java.util.HashMap;
import java.util.Map;

public final class LifeCycle {
    private static final Map<String, LifeCycle> INSTANCES = new HashMap<>();

    private final Tealium.Config config;
    private final boolean isAutoTracking;

    private LifecycleCallbackRegistrar registrar;
    private int launches;
    private int sleeps;

    private LifeCycle(Tealium.Config config, boolean isAutoTracking) {
        this.config = config;
        this.isAutoTracking = isAutoTracking;
    }

    /** Hears the lifecycle forwarder's events: each resume is a launch, each pause a sleep. */
    private final class Router implements EventDispatcher, EventSink {
        @Override
        public void send(Object event) {
            synchronized (LifeCycle.this) {
                if (event instanceof ActivityResumedEvent) {
                    launches++;
                } else if (event instanceof ActivityPausedEvent) {
                    sleeps++;
                }
            }
        }
    }

    public synchronized int getLaunchCount() {
        return launches;
    }

    public synchronized int getSleepCount() {
        return sleeps;
    }

    public static synchronized LifeCycle setupInstance(String instanceName, Tealium.Config config, boolean isAutoTracking) {
        LifeCycle previous = INSTANCES.get(instanceName);
        if (previous != null && previous.registrar != null) {
            previous.registrar.onDisable(null);
        }
        LifeCycle lifeCycle = new LifeCycle(config, isAutoTracking);
        if (isAutoTracking) {
            lifeCycle.registrar = new LifecycleCallbackRegistrar(config, lifeCycle.new Router());
        }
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
