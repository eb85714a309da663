// Stand-in for the Tealium library's HTTP remote command helpers (legacy Tealium Android library
// 5.x, copied under this name and served by no registry): the call's "headers" object becomes the
// request's headers, its "body" (a string, or JSON) the request's body.
package app.remote;

import com.tealium.internal.tagbridge.RemoteCommand;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class HttpCommand {
    private HttpCommand() {
    }

    public static void configureConnection(RemoteCommand.Response response, HttpURLConnection connection) throws JSONException {
        JSONObject headers = response.getRequestPayload().optJSONObject("headers");
        if (headers == null) {
            return;
        }
        for (Iterator<String> names = headers.keys(); names.hasNext(); ) {
            String name = names.next();
            connection.setRequestProperty(name, headers.getString(name));
        }
    }

    public static byte[] encodeBody(JSONObject payload) {
        Object body = payload.opt("body");
        return (body == null ? "" : body.toString()).getBytes(StandardCharsets.UTF_8);
    }
}
