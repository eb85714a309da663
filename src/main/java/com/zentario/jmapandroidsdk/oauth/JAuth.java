package com.zentario.jmapandroidsdk.oauth;

/**
 * The venue server's client credentials, which JCore hands to the OAuth2 client manager.
 */
public class JAuth {
    private final String clientId;
    private final String clientSecret;

    public JAuth(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
