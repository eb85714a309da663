/*
 * Stand-in for the Auth0 authentication API the app reaches through com.auth0.android 1.29 (WebAuthProvider,
 * AuthenticationAPIClient, CredentialsManager) when its Auth0 domain is pointed at the stand-in's baseUrl():
 * GET /authorize (answers the browser step with a redirect carrying code + state), POST /oauth/token
 * (authorization_code with PKCE, refresh_token, password-realm, passwordless otp), POST /passwordless/start,
 * GET /userinfo, POST /dbconnections/signup and /change_password, POST /oauth/revoke, GET /v2/logout and the
 * RS256 signing keys (/.well-known/jwks.json) the SDK checks the id token against, and the PMS API's profile update
 * (PUT v1/mpass/user, into the user's user_metadata, with the code of the mobile sent as phoneCountryCode). Users:
 * records.json "auth".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.StandInBackend.ANYONE;
import static standin.StandInBackend.blank;
import static standin.StandInBackend.json;
import static standin.StandInBackend.objects;
import static standin.StandInBackend.ok;
import static standin.StandInBackend.str;

final class AuthRoutes {
    static final String KEY_ID = "standin-key";
    static final long LIFETIME = 86400;

    private final StandInBackend b;
    private final JsonObject auth;
    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    /** Issued authorization codes (user, client, nonce, PKCE challenge), refresh and access tokens, OTPs. */
    private final Map<String, JsonObject> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();

    private AuthRoutes(StandInBackend backend) {
        this.b = backend;
        this.auth = backend.records.getAsJsonObject("auth");
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            this.keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static AuthRoutes register(StandInBackend b) {
        AuthRoutes routes = new AuthRoutes(b);
        routes.routes();
        return routes;
    }

    private void routes() {
        // Auth0 shows its login page here and only accepts a redirect_uri on the application's
        // allowed callback list. This route issues the code straight away and redirects to any
        // redirect_uri. The code goes to the user named by login_hint, or to the first user in
        // records when no hint is given, because user(null) matches every user.
        b.route("GET", "/authorize", ANYONE, r -> {
            String redirect = r.query("redirect_uri");
            JsonObject user = user(blank(r.query("login_hint")) ? null : r.query("login_hint"));
            if (blank(redirect) || blank(r.query("client_id")) || user == null) {
                return oauthError(400, "invalid_request", user == null ? "unknown login_hint" : "client_id and redirect_uri are required");
            }
            String code = token();
            codes.put(code, json("user", str(user, "user_id"), "client_id", r.query("client_id"), "nonce", r.query("nonce"),
                    "challenge", r.query("code_challenge"), "scope", r.query("scope"), "audience", r.query("audience")));
            String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + (r.query("state") == null ? "" : "&state=" + URLEncoder.encode(r.query("state"), StandardCharsets.UTF_8));
            return new StandInBackend.Answer(302, null).header("Location", location);
        });
        b.route("POST", "/oauth/token", ANYONE, this::token);
        b.route("POST", "/passwordless/start", ANYONE, r -> {
            String to = blank(str(r.fields(), "email")) ? str(r.fields(), "phone_number") : str(r.fields(), "email");
            if (blank(to)) {
                return oauthError(400, "bad.request", "email or phone_number is required");
            }
            // Auth0 sends this six-digit code by email or SMS. Here it is only stored, under the
            // lower-cased address or number, and can be read back through lastOtp.
            otps.put(to.toLowerCase(), String.format("%06d", random.nextInt(1_000_000)));
            return ok(json(blank(str(r.fields(), "email")) ? "phone_number" : "email", to, "_id", "pwdless-" + b.sequence.incrementAndGet()));
        });
        b.route("GET", "/userinfo", ANYONE, r -> {
            String token = r.authorization == null ? null : r.authorization.replaceFirst("(?i)^Bearer\\s+", "");
            JsonObject grant = token == null ? null : accessTokens.get(token);
            return grant == null ? new StandInBackend.Answer(401, new JsonPrimitive("Unauthorized"))
                    : ok(profile(user(str(grant, "user"))));
        });
        // The profile update of the PMS API (app.profile.api.MpassUserApi): the signed-in user's user_metadata takes the
        // fields sent, so /userinfo gives them back.
        b.route("PUT", "(?:/pms)?/v1/mpass/user", ANYONE, r -> {
            String token = r.authorization == null ? null : r.authorization.replaceFirst("(?i)^Bearer\\s+", "");
            JsonObject grant = token == null ? null : accessTokens.get(token);
            if (grant == null) {
                return new StandInBackend.Answer(401, json("message", "Unauthorized", "result", "failure"));
            }
            if (blank(str(r.fields(), "firstName")) || blank(str(r.fields(), "lastName"))) {
                return new StandInBackend.Answer(400, json("message", "firstName and lastName are required", "result", "failure"));
            }
            JsonObject user = user(str(grant, "user"));
            JsonObject metadata = user.has("user_metadata") && user.get("user_metadata").isJsonObject()
                    ? user.getAsJsonObject("user_metadata") : new JsonObject();
            for (String field : new String[]{"firstName", "lastName", "title", "mobile", "dateOfBirth", "nationality"}) {
                if (str(r.fields(), field) != null) {
                    metadata.addProperty(field, str(r.fields(), field));
                }
            }
            // The app sends the mobile with its code ("+971..."); the code it reads back is kept beside it.
            String code = phoneCode(str(r.fields(), "mobile"));
            if (code != null) {
                metadata.addProperty("phoneCountryCode", code);
            }
            // The app's PMS client (Moshi) writes the residence as "countryOfResidence"; Gson's @SerializedName doesn't reach it.
            if (str(r.fields(), "countryOfResidence") != null) {
                metadata.addProperty("country", str(r.fields(), "countryOfResidence"));
            }
            user.add("user_metadata", metadata);
            return ok(json("message", "Profile updated", "result", "success"));
        });
        b.route("POST", "/dbconnections/signup", ANYONE, r -> {
            String email = str(r.fields(), "email");
            String password = str(r.fields(), "password");
            if (blank(email) || !email.contains("@")) {
                return signupError("invalid_signup", "Invalid sign up");
            }
            if (userByEmail(email) != null) {
                return signupError("user_exists", "The user already exists.");
            }
            // In Auth0 the password strength rule is set per database connection. This route
            // always applies one fixed rule: at least 8 characters, with at least one digit and
            // one letter.
            if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
                return signupError("invalid_password", "PasswordStrengthError: Password is too weak");
            }
            String id;
            do {
                id = "auth0|" + b.sequence.incrementAndGet();
            } while (user(id) != null);
            JsonObject user = json("user_id", id, "email", email, "password", password,
                    "email_verified", false, "given_name", str(r.fields(), "given_name"), "family_name", str(r.fields(), "family_name"),
                    "name", blank(str(r.fields(), "name")) ? email : str(r.fields(), "name"), "user_metadata", r.fields().get("user_metadata"));
            auth.getAsJsonArray("users").add(user);
            return ok(json("_id", str(user, "user_id").substring(6), "email", email, "email_verified", false));
        });
        // Auth0 sends a password reset email here. This route only returns the message, sends
        // nothing and does not check that the email belongs to a user.
        b.route("POST", "/dbconnections/change_password", ANYONE, r -> blank(str(r.fields(), "email"))
                ? oauthError(400, "bad.request", "email is required")
                : ok(new JsonPrimitive("We've just sent you an email to reset your password.")));
        b.route("POST", "/oauth/revoke", ANYONE, r -> {
            refreshTokens.remove(String.valueOf(str(r.fields(), "token")));
            return ok(new JsonObject());
        });
        // Auth0 only redirects to a returnTo on the allowed logout URLs. This route redirects to
        // any returnTo and leaves every issued token in place.
        b.route("GET", "/v2/logout", ANYONE, r -> blank(r.query("returnTo")) ? ok(new JsonPrimitive("OK"))
                : new StandInBackend.Answer(302, null).header("Location", r.query("returnTo")));
        b.route("GET", "/.well-known/jwks.json", ANYONE, r -> {
            RSAPublicKey key = (RSAPublicKey) keys.getPublic();
            JsonArray list = new JsonArray();
            list.add(json("kty", "RSA", "use", "sig", "alg", "RS256", "kid", KEY_ID, "n", base64(unsigned(key.getModulus())),
                    "e", base64(unsigned(key.getPublicExponent()))));
            return ok(json("keys", list));
        });
    }

    // ---- tokens ---------------------------------------------------------------------------------------------

    private StandInBackend.Answer token(StandInBackend.Request r) {
        JsonObject f = r.fields();
        String grant = String.valueOf(str(f, "grant_type"));
        String clientId = str(f, "client_id");
        switch (grant) {
            case "authorization_code": {
                JsonObject code = codes.remove(String.valueOf(str(f, "code")));
                if (code == null) {
                    return oauthError(403, "invalid_grant", "Invalid authorization code");
                }
                String challenge = str(code, "challenge");
                if (challenge != null && !challenge.equals(base64(sha256(String.valueOf(str(f, "code_verifier")))))) {
                    return oauthError(403, "invalid_grant", "Failed to verify code verifier");
                }
                return ok(issue(user(str(code, "user")), clientId == null ? str(code, "client_id") : clientId, str(code, "nonce"), str(code, "scope")));
            }
            case "refresh_token": {
                JsonObject refresh = refreshTokens.get(String.valueOf(str(f, "refresh_token")));
                if (refresh == null) {
                    return oauthError(403, "invalid_grant", "Unknown or invalid refresh token.");
                }
                JsonObject credentials = issue(user(str(refresh, "user")), clientId, null, str(f, "scope"));
                refreshTokens.remove(credentials.remove("refresh_token").getAsString());
                return ok(credentials);
            }
            case "password":
            case "http://auth0.com/oauth/grant-type/password-realm": {
                JsonObject user = userByEmail(str(f, "username"));
                return user == null || !String.valueOf(str(f, "password")).equals(str(user, "password"))
                        ? oauthError(403, "invalid_grant", "Wrong email or password.") : ok(issue(user, clientId, null, str(f, "scope")));
            }
            case "http://auth0.com/oauth/grant-type/passwordless/otp": {
                String to = String.valueOf(str(f, "username")).toLowerCase();
                if (!String.valueOf(str(f, "otp")).equals(otps.get(to))) {
                    return oauthError(403, "invalid_grant", "Wrong phone number or verification code.");
                }
                otps.remove(to);
                JsonObject user = userByEmail(to);
                if (user == null) {
                    user = objects(auth.getAsJsonArray("users")).stream().filter(u -> to.equals(str(u, "phone_number"))).findFirst().orElse(null);
                }
                if (user == null) {
                    user = json("user_id", (to.contains("@") ? "email|" : "sms|") + b.sequence.incrementAndGet(),
                            to.contains("@") ? "email" : "phone_number", to, "name", to);
                    auth.getAsJsonArray("users").add(user);
                }
                return ok(issue(user, clientId, null, str(f, "scope")));
            }
            default:
                return oauthError(403, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
    }

    JsonObject credentialsFor(String email, String clientId) {
        JsonObject user = userByEmail(email);
        return user == null ? null : issue(user, clientId, null, "openid profile email offline_access");
    }

    /** The user id an access token ("Bearer ..." header) was issued to, null for a token not issued here. */
    String userOf(String authorization) {
        JsonObject grant = authorization == null ? null : accessTokens.get(authorization.replaceFirst("(?i)^Bearer\\s+", ""));
        return grant == null ? null : str(grant, "user");
    }

    String lastOtp(String emailOrPhone) {
        return emailOrPhone == null ? null : otps.get(emailOrPhone.toLowerCase());
    }

    /** Credentials: an opaque access token, an RS256 id token for the client, a refresh token. */
    private JsonObject issue(JsonObject user, String clientId, String nonce, String scope) {
        long now = b.now().getEpochSecond();
        JsonObject claims = profile(user);
        claims.addProperty("iss", b.baseUrl());
        claims.addProperty("aud", clientId == null ? "standin-client" : clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + LIFETIME);
        claims.addProperty("auth_time", now);
        if (nonce != null) {
            claims.addProperty("nonce", nonce);
        }
        String access = token();
        String refresh = token();
        accessTokens.put(access, json("user", str(user, "user_id")));
        refreshTokens.put(refresh, json("user", str(user, "user_id")));
        return json("access_token", access, "id_token", jwt(claims), "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", LIFETIME, "scope", blank(scope) ? "openid profile email offline_access" : scope);
    }

    private String jwt(JsonObject claims) {
        String signingInput = base64(json("alg", "RS256", "typ", "JWT", "kid", KEY_ID).toString().getBytes(StandardCharsets.UTF_8))
                + "." + base64(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + "." + base64(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users ----------------------------------------------------------------------------------------------

    private JsonObject user(String idOrEmail) {
        return objects(auth.getAsJsonArray("users")).stream()
                .filter(u -> idOrEmail == null || idOrEmail.equals(str(u, "user_id")) || idOrEmail.equalsIgnoreCase(str(u, "email")))
                .findFirst().orElse(null);
    }

    /** The longest phone code of the malls' countries that the number starts with ("+971..." gives "971"). */
    private String phoneCode(String mobile) {
        return mobile == null ? null : b.byType("mall").values().stream()
                .flatMap(mall -> objects(StandInBackend.arr(StandInBackend.obj(mall, "attributes"), "countries")).stream())
                .map(country -> str(country, "phoneCode"))
                .filter(code -> code != null && mobile.startsWith("+" + code))
                .max(java.util.Comparator.comparingInt(String::length)).orElse(null);
    }

    private JsonObject userByEmail(String email) {
        return email == null ? null : objects(auth.getAsJsonArray("users")).stream()
                .filter(u -> email.equalsIgnoreCase(str(u, "email"))).findFirst().orElse(null);
    }

    /**
     * The OIDC profile (userinfo / id token claims) of the user: everything but the password, user_id as sub, and each
     * user_metadata field also as the custom claim "https://profile/<field>" (as a tenant's rule adds them).
     */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.add("sub", profile.remove("user_id"));
        if (user.has("user_metadata") && user.get("user_metadata").isJsonObject()) {
            user.getAsJsonObject("user_metadata").entrySet().forEach(e -> profile.add("https://profile/" + e.getKey(), e.getValue()));
        }
        return profile;
    }

    private static StandInBackend.Answer oauthError(int status, String error, String description) {
        return new StandInBackend.Answer(status, json("error", error, "error_description", description));
    }

    private static StandInBackend.Answer signupError(String code, String description) {
        return new StandInBackend.Answer(400, json("name", "BadRequestError", "code", code, "description", description, "statusCode", 400));
    }

    // ---- encoding -------------------------------------------------------------------------------------------

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return base64(bytes);
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes.length > 1 && bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.US_ASCII));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
