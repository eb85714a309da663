/*
 * Holds the settings for one token request as an immutable value built in two steps. An
 * OAuth2ConfigBuilder takes the client id, secret and token end point URL up front, then an
 * optional scope and grant type through chained setters. build() copies all five into a new
 * config. Scope and grant type stay null unless their setters were called before build().
 */
package com.zentario.jmapandroidsdk.oauth;

/**
 * What the token request sends: client credentials, scope and grant type, and where.
 */
public class OAuth2Config {
    private final String clientId;
    private final String clientSecret;
    private final String tokenEndPointUrl;
    private final String scope;
    private final String grantType;

    /**
     * Only the builder can construct a config, and each field is copied once, so calling the
     * builder's setters again later changes only configs built afterwards.
     */
    private OAuth2Config(OAuth2ConfigBuilder builder) {
        this.clientId = builder.clientId;
        this.clientSecret = builder.clientSecret;
        this.tokenEndPointUrl = builder.tokenEndPointUrl;
        this.scope = builder.scope;
        this.grantType = builder.grantType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getTokenEndPointUrl() {
        return tokenEndPointUrl;
    }

    public String getScope() {
        return scope;
    }

    public String getGrantType() {
        return grantType;
    }

    public static class OAuth2ConfigBuilder {
        private final String clientId;
        private final String clientSecret;
        private final String tokenEndPointUrl;
        private String scope;
        private String grantType;

        public OAuth2ConfigBuilder(String clientId, String clientSecret, String tokenEndPointUrl) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.tokenEndPointUrl = tokenEndPointUrl;
        }

        public OAuth2ConfigBuilder scope(String scope) {
            this.scope = scope;
            return this;
        }

        public OAuth2ConfigBuilder grantType(String grantType) {
            this.grantType = grantType;
            return this;
        }

        public OAuth2Config build() {
            return new OAuth2Config(this);
        }
    }
}
