// Stand-in for com.tealium.library.Tealium (legacy Tealium Android library 5.x, not on Maven
// Central): only the Config the app builds for lifecycle tracking; nothing is sent.
package com.tealium.library;

import android.app.Application;

public final class Tealium {

    private Tealium() {
    }

    public static final class Config {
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
