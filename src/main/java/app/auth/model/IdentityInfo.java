/*
 * Serializable holder for identity data: a subject, a session id, an audience list, and maps of
 * claims, user info and headers. The getters replace missing data with safe values. getClaims
 * returns a fresh copy or an empty map. getSubject falls back to the "sub" claim when the subject
 * field is null. getUserInfo returns an empty map in place of null.
 */
package app.auth.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentityInfo implements Serializable {

    public String subject;


    public IdentityInfo(String subject, String issuer, String nonce, String authorizedParty, String sessionId, boolean emailVerified, String name, Date issuedAt, List<Object> audience, Map<String, Object> claims, Map<String, Object> userInfo, Map<String, Object> headers, String signingAlgorithm) {
        this.subject = subject;
        this.sessionId = sessionId;
        this.audience = audience;
        this.claims = claims;
        this.userInfo = userInfo;
        this.headers = headers;
    }


    public Map<String, Object> getClaims() {
        return claims != null ? new HashMap(claims) : Collections.<String, Object>emptyMap();
    }

    public String getSubject() {
        if (this.subject != null) {
            return this.subject;
        }

        // A "sub" claim that is not a String makes this cast throw ClassCastException.
        return getClaims().containsKey("sub") ? (String) getClaims().get("sub") : null;
    }

    /**
     * Unlike getClaims, this returns the stored map itself, so changes a caller makes to it reach
     * the field.
     */
    public Map<String, Object> getUserInfo() {
        if (userInfo == null) {
            return Collections.emptyMap();
        }
        return userInfo;
    }

    public String sessionId;


    public List<Object> audience;

    public Map<String, Object> claims;

    public Map<String, Object> userInfo;

    public Map<String, Object> headers;

}
