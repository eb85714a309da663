package com.zentario.jmapandroidsdk.oauth;

/**
 * An OAuth2 access token from the venue server's token end point. It expires expiresIn seconds
 * after it was received.
 */
public class Token {
    private final Long expiresIn;
    private final String tokenType;
    private final String refreshToken;
    private final String accessToken;
    private final long receivedAtMillis;

    public Token(Long expiresIn, String tokenType, String refreshToken, String accessToken) {
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.receivedAtMillis = System.currentTimeMillis();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isExpired() {
        return expiresIn != null && System.currentTimeMillis() >= receivedAtMillis + expiresIn * 1000L;
    }
}
