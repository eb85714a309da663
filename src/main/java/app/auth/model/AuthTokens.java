/*
 * Holds the tokens from an authentication response. Gson maps the snake_case JSON keys named in
 * SerializedName onto these public fields, and the constructor lets callers build the same set
 * directly.
 */
package app.auth.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AuthTokens {

    @SerializedName("id_token")
    public String idToken;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("token_type")
    public String tokenType;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("scope")
    public String scope;

    @SerializedName("expires_at")
    public Date expiresAt;


    /**
     * Any argument may be null. Each value is stored as given, and expiresAt is an absolute
     * instant rather than a lifetime in seconds.
     */
    public AuthTokens(@Nullable String idToken,
                      @Nullable String accessToken,
                      @Nullable String tokenType,
                      @Nullable String refreshToken,
                      @Nullable Date expiresAt,
                      @Nullable String scope) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.expiresAt = expiresAt;
        if (expiresAt != null) {
            long subtract = (expiresAt.getTime() - System.currentTimeMillis()) / 1000;
        }
    }
}
