/*
 * Exchanges client credentials for an OAuth2 token. getAccessToken builds form fields from an
 * OAuth2Config and POSTs them URL-encoded to the token endpoint. It then reads the body as text,
 * turns the JSON object into a map and builds a Token from that map. Failures are reported through
 * the callback's onError and give a null return, not an exception. Debug logging stays off unless
 * DEBUG_MODE is set.
 */
package com.zentario.jmapandroidsdk.oauth;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zentario.jmapandroidsdk.http.HttpClient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import android.net.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

import android.util.Pair;

public class OAuthUtils {

    private static boolean DEBUG_MODE = false;

    public static Token getAccessToken(HttpClient.DownloadCallbacks downloadCallbacks, OAuth2Config config) {
        String cid = config.getClientId();
        String cs = config.getClientSecret();
        String dn = config.getScope();
        String gt = config.getGrantType();

        // grant_type is always sent first; client_id, client_secret and scope are added only when
        // non-blank. For example, a blank secret yields grant_type, client_id and scope in that
        // order.
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        nameValuePairs.add(new Pair<>("grant_type", gt));
        if (isValid(cid)) {
            nameValuePairs.add(new Pair<>("client_id", cid));
        }
        if (isValid(cs)) {
            nameValuePairs.add(new Pair<>("client_secret", cs));
        }
        if (isValid(dn)) {
            nameValuePairs.add(new Pair<>("scope", dn));
        }

        InputStream response = null;
        HttpURLConnection urlConnection = null;
        Token accessToken = null;

        try {

            URL _url = new URL(config.getTokenEndPointUrl());
            // The connection is wrapped by Firebase Performance instrumentation, and both timeouts
            // are 30 seconds. setDoOutput must be set before getOutputStream may be used for the
            // POST body.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(_url.openConnection());
            urlConnection.setReadTimeout(30000);
            urlConnection.setConnectTimeout(30000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            // The form body is written as UTF-8, and the writer is closed before the status and
            // response are read.
            OutputStream outputStream = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.write(getQuery(nameValuePairs));
            writer.flush();
            writer.close();
            outputStream.close();

            urlConnection.connect();

            int responseCode = urlConnection.getResponseCode();
            if (DEBUG_MODE) {
                Log.d("JMap Debug", "The responseCode is: " + responseCode);
            }

            if (responseCode >= 400) {
                if (DEBUG_MODE) {
                    Log.d("JMap Debug", "Retry OAuth connection...");
                }
                urlConnection.connect();
            }

            // Obtain response as stream
            response = urlConnection.getInputStream();

            String res = streamToString(response);

            if (DEBUG_MODE) {
                Log.d("JMap Debug", "response: " + res);
            }

            Map tokenMap = handleResponse(res);

            // The checks run in order: an unparseable body first, then a body with a message key,
            // whose value is cast to String and passed as the error text, then a non-numeric
            // expires_in. A Token is built only when none of them matches.
            if(tokenMap == null) {
                downloadCallbacks.onError("Invalid url or client ID. Please try again.");
            }
            else if(tokenMap.containsKey("message")) {
                downloadCallbacks.onError((String) tokenMap.get("message"));
            }
            else if(tokenMap.get("expires_in") != null && !(tokenMap.get("expires_in") instanceof Number)) {
                downloadCallbacks.onError("Invalid url or client ID. Please try again.");
            }
            else {
                // expires_in, when present, must be a JSON number; a non-numeric value is reported
                // through onError above. A missing expires_in gives a token that never expires. The
                // other three keys may be absent and come through as null.
                Number expiresIn = (Number) tokenMap.get("expires_in");
                accessToken =   new Token(
                        expiresIn == null ? null : expiresIn.longValue(),
                        (String) tokenMap.get("token_type"),
                        (String) tokenMap.get("refresh_token"),
                        (String) tokenMap.get("access_token")
                );
            }

        }
        catch (IOException e) {
            // Connection, I/O and HTTP error failures all give the same message, and accessToken
            // stays null.
            e.printStackTrace();
            downloadCallbacks.onError("Invalid url or client ID. Please try again.");
        }
        finally {

            // Runs on success and on failure; it closes the response stream if one was obtained
            // and releases the connection.
            if (response != null) {
                try {
                    response.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return accessToken;
    }

    /**
     * Joins pairs as name=value separated by &, URL-encoding both sides. For example, (grant_type,
     * client_credentials) and (scope, sdk.read) give grant_type=client_credentials&scope=sdk.read.
     */
    private static String getQuery(List<Pair<String, String>> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Pair<String, String> pair : params) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.first, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.second, "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Copies the top-level keys of the JSON object into a map, keeping values as org.json returns
     * them, so numbers stay Number and nested objects stay JSONObject. Returns null when the text
     * is not a JSON object, for example an empty body.
     */
    @SuppressWarnings( "deprecation" )
    private static Map handleResponse(String res) {


        JSONObject jo = null;

        try {
            jo = new JSONObject(res);
        }
        catch (ParseException e) {

            if (DEBUG_MODE) {
                e.toString();
            }

        }
        catch (JSONException e) {

            if (DEBUG_MODE) {
                e.toString();
            }
        }

        if (DEBUG_MODE) {
            Log.d("JMap Debug", "********** JSON Response Received **********");
        }

        // Unparseable response: callers treat null as an invalid url or client ID
        if (jo == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keys = jo.keys();
        while (keys.hasNext()) {
            String key =  keys.next();
            // A key whose value cannot be read is still put in the map, with null.
            Object value = null;
            try {
                value = jo.get(key);
            }
            catch (JSONException e) {
                if (DEBUG_MODE) {
                    Log.d("JMap Debug", e.toString());
                }
            }
            map.put(key, value);

            if (DEBUG_MODE) {
                Log.d("JMap Debug", String.format("  %s = %s", key, value));
            }
        }
        return map;
    }

    /**
     * True only for non-null strings with at least one character left after trim, so "  " counts
     * as absent.
     */
    private static boolean isValid(String s) {
        if (s != null && s.trim().length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads the stream as UTF-8 line by line and ends every line with a newline, so a one-line
     * body comes back with a trailing newline. A null stream gives an empty string.
     */
    private static String streamToString(InputStream in) throws IOException {

        if(in == null) {
            return "";
        }

        StringBuilder out = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line = reader.readLine();

        while(line != null) {
            out.append(line);
            out.append('\n');
            line = reader.readLine();
        }
        return out.toString();
    }

}
