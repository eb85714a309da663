// Stand-in for the messaging SDK's (Braze) internal device information sent with a request: b is
// its JSON (with "push_token" once the device has one).
package app.core;

import org.json.JSONObject;

public class v3 {
    public final JSONObject b;

    public v3(JSONObject json) {
        this.b = json;
    }
}
