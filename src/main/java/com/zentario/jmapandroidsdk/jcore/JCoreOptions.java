/*
 * Holds the setup options a core instance reads on each request: whether downloads refresh the
 * cache, and the locale code and profile name passed when building request URLs.
 */
package com.zentario.jmapandroidsdk.jcore;

public class JCoreOptions {
    /**
     * Defaults to true, so every download asks for a cache refresh unless this is set false.
     */
    private boolean refreshCache = true;
    private String localeCode = "";
    private String profileName = "";

    public String getLocaleCode() {
        return this.localeCode;
    }

    public String getProfileName() {
        return this.profileName;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setRefreshCache(boolean cache) {
        refreshCache = cache;
    }

    public boolean shouldRefreshCache() {
        return refreshCache;
    }
}
