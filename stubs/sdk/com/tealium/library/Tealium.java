// Stand-in for com.tealium.library.Tealium (legacy Tealium Android library 5.x, not on Maven
// Central): the Config the app builds for lifecycle tracking, and instances by name that keep the
// events tracked through them (i_4 is the visitor profile); nothing is sent.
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
    public final List<String> trackedEvents = new ArrayList<>();

    private Tealium() {
    }

    public static synchronized Tealium createInstance(String instanceName, Config config) {
        Tealium tealium = new Tealium();
        INSTANCES.put(instanceName, tealium);
        return tealium;
    }

    public static synchronized Tealium getInstance(String instanceName) {
        return INSTANCES.get(instanceName);
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        synchronized (trackedEvents) {
            trackedEvents.add(eventName);
        }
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
