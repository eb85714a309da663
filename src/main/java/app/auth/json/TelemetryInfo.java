/*
 * Builds client telemetry once, in the constructor. It makes a JSON object with the client name,
 * an optional version and an env map holding the Android SDK level, serializes it with Gson and
 * Base64-encodes the UTF-8 bytes. The headers field exposes that same env map as read-only. When
 * clientInfo is null or empty, headers is an empty map and encodedInfo is null.
 */
package app.auth.json;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TelemetryInfo {

    public final String encodedInfo;

    public final Map<String, String> headers;

    public TelemetryInfo(String clientInfo, String clientVersion) {
        if (TextUtils.isEmpty(clientInfo)) {
            this.headers = Collections.emptyMap();
            this.encodedInfo = null;
            return;
        }

        Map<String, String> env = new HashMap<>();
        env.put("android", String.valueOf(Build.VERSION.SDK_INT));
        final String auth0ClientEnvironmentVersion = null;
        if (!TextUtils.isEmpty(auth0ClientEnvironmentVersion)) {
            env.put("auth0.android", auth0ClientEnvironmentVersion);
        }
        Map<String, String> data = Collections.unmodifiableMap(env);
        this.headers = data;

        Map<String, Object> info = new HashMap<>();
        info.put("name", clientInfo);
        if (!TextUtils.isEmpty(clientVersion)) {
            info.put("version", String.valueOf(clientVersion));
        }
        info.put("env", data);

        Gson gson = new Gson();
        String asString = gson.toJson(info);
        byte[] bytes = asString.getBytes(Charset.forName("UTF-8"));
        // URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out line breaks, so the
        // result is one line of URL-safe text.
        this.encodedInfo = new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP), Charset.forName("UTF-8"));
    }
}
