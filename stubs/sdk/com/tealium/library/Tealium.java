// Stand-in for com.tealium.library.Tealium (legacy Tealium Android library 5.x, not on Maven
// Central): the Config the app builds for lifecycle tracking, and instances by name that keep the
// events tracked through them (i_4 is the visitor profile); nothing is sent. A new instance is set
// up by the first commit's InitTask: a_4 is its message router (its listeners and the events sent
// through it), b its data sources, k the events tracked before it was ready, j whether it is.
package com.tealium.library;

import android.app.Application;

import com.tealium.collect.visitor.VisitorProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tealium {
    private static final Map<String, Tealium> INSTANCES = new HashMap<>();

    public VisitorProfile i_4;
    public final Router a_4 = new Router();
    public final DataSources b = new DataSources();
    public final java.util.Queue<Object> k = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public volatile boolean j;

    public static final class Router implements app.integration.EventSink {
        public final List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final List<Object> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public void subscribe(Object listener) {
            listeners.add(listener);
        }

        @Override
        public void send(Object event) {
            sent.add(event);
        }
    }
    public final List<String> trackedEvents = new ArrayList<>();

    private Tealium() {
    }

    public static synchronized Tealium createInstance(String instanceName, Config config) {
        Tealium tealium = new Tealium();
        INSTANCES.put(instanceName, tealium);
        new app.integration.InitTask(tealium, config, instanceName).run();
        return INSTANCES.get(instanceName);
    }

    public static synchronized void destroyInstance(String instanceName) {
        INSTANCES.remove(instanceName);
    }

    public static synchronized Tealium getInstance(String instanceName) {
        return INSTANCES.get(instanceName);
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        synchronized (trackedEvents) {
            trackedEvents.add(eventName);
        }
        if (j) a_4.send(eventName);
        else k.add(eventName);
    }

    public static class Config {
        private final Application application;
        private final String accountName;
        private final String profileName;
        private final String environmentName;

        private Config(Application application, String accountName, String profileName, String environmentName) {
            this.application = application;
            this.accountName = accountName;
            this.profileName = profileName;
            this.environmentName = environmentName;
        }

        /** A copy of another configuration (the extra argument is unused by the stand-in). */
        protected Config(Config other, Object unused) {
            this(other.application, other.accountName, other.profileName, other.environmentName);
        }

        public Config setCookieManagerEnabled(boolean enabled) {
            return this;
        }

        public Config setOverrideCollectDispatchUrl(String url) {
            return this;
        }

        public Config setOverridePublishSettingsUrl(String url) {
            return this;
        }

        public Config setOverrideS2SLegacyDispatchUrl(String url) {
            return this;
        }

        public Config setOverrideTagManagementUrl(String url) {
            return this;
        }

        public Config setRemoteCommandEnabled(boolean enabled) {
            return this;
        }

        public static Config create(Application application, String accountName, String profileName, String environmentName) {
            if (application == null || accountName == null || profileName == null || environmentName == null) {
                throw new IllegalArgumentException("application, account, profile and environment must not be null");
            }
            return new Config(application, accountName, profileName, environmentName);
        }

        private final app.core.Logger2 logger = new app.core.Logger2();
        private final List<java.util.EventListener> eventListeners = new ArrayList<>();

        public app.core.Logger2 getLogger() {
            if (logger.context == null) logger.context = application;
            return logger;
        }

        public List<java.util.EventListener> getEventListeners() {
            return eventListeners;
        }

        public Application getApplication() {
            return application;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getProfileName() {
            return profileName;
        }

        public String getEnvironmentName() {
            return environmentName;
        }
    }
}
