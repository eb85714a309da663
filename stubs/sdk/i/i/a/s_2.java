package i.i.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The decoded step-up payload (a JSON object); C tells whether it carries a client error. */
public class s_2 {
    public final JSONObject a;
    public final ClientError C;

    public s_2(String payload) throws JSONException {
        a = new JSONObject(payload);
        C = new ClientError(a.optString("ErrorNumber", "0"));
    }

    /** The payload's error number; b() is true when there is none. */
    public static class ClientError {
        public final String a;

        ClientError(String errorNumber) {
            a = errorNumber;
        }

        public boolean b() {
            return a.isEmpty() || "0".equals(a);
        }
    }
}
