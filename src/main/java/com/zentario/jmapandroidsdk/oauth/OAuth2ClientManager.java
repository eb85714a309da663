/*
 * Keeps one process-wide set of client credentials and token endpoint, and caches the access token
 * fetched with them. init stores the credentials and drops the cached token, so it must run before
 * getAccessToken. The first getAccessToken call, or one with force set, requests a
 * client_credentials token with scope sdk.read through OAuthUtils.
 */
package com.zentario.jmapandroidsdk.oauth;

import com.zentario.jmapandroidsdk.http.HttpClient;

public class OAuth2ClientManager {

    private static OAuth2ClientManager ourInstance = new OAuth2ClientManager();

    private String clientId;
    private String clientSecret;
    private String url;
    private Token token;

    public static OAuth2ClientManager getInstance() {
        return ourInstance;
    }

    public void init(String clientId, String clientSecret, String url) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.url = url;
        this.token = null;
    }

    public Token getAccessToken(HttpClient.DownloadCallbacks downloadCallbacks) {
        return getAccessToken(downloadCallbacks, false);
    }

    public Token getAccessToken(HttpClient.DownloadCallbacks downloadCallbacks, boolean force) {
        // A failed request leaves token null, so the next call without force tries again.
        if(token == null || force) {
            token = OAuthUtils.getAccessToken(
                    downloadCallbacks,
                    new OAuth2Config.OAuth2ConfigBuilder(clientId, clientSecret, url)
                        .grantType("client_credentials").scope("sdk.read").build()
            );
        }

        return token;
    }

}
