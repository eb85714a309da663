// Stand-in for the messaging SDK's (Braze) internal user attributes sent with a request.
package app.core;

import org.json.JSONObject;

public class h0 {
    public final JSONObject b;

    public h0(JSONObject attributes) {
        this.b = attributes;
    }
}
