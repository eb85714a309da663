/*
 * Wraps an existing Tealium.Config through the superclass constructor and makes each of the six
 * setters overridden here throw UnsupportedOperationException. As a result, the cookie manager and
 * remote command flags and the collect, publish settings, S2S legacy and tag management URLs
 * cannot be changed through this object.
 */
package app.integration;

import com.tealium.library.Tealium;

public final class ReadOnlyConfig extends Tealium.Config {

    public ReadOnlyConfig(Tealium.Config to) {
        super(to, null);
    }

    /**
     * Setters that are not overridden here keep their superclass behaviour.
     */
    @Override
    public Tealium.Config setCookieManagerEnabled(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Tealium.Config setOverrideCollectDispatchUrl(String overrideCollectDispatchUrl) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Tealium.Config setOverridePublishSettingsUrl(String overridePublishSettingsUrl) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Tealium.Config setOverrideS2SLegacyDispatchUrl(String overrideS2SLegacyDispatchUrl) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Tealium.Config setOverrideTagManagementUrl(String overrideTagManagementUrl) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Tealium.Config setRemoteCommandEnabled(boolean remoteCommandEnabled) {
        throw new UnsupportedOperationException();
    }
}
