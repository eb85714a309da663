package i.i.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown.
 * The init task: builds the init request from the JWT and the stored configuration; no Cardinal server can be reached
 * from the stand-in, so it ends the init with that error (the init listener goes on).
 */
public class i_2 extends g0 {
    private final i.i.b.a.Service service;
    private final String jwt;
    private final g_2 configuration;
    private JSONObject request;

    public i_2(i.i.b.a.Service service, String jwt, g_2 configuration) {
        this.service = service;
        this.jwt = jwt;
        this.configuration = configuration;
    }

    @Override
    public void d() throws JSONException {
        request = new JSONObject().put("JWT", jwt)
                .put("Environment", configuration == null ? null : configuration.a_4)
                .put("Timeout", configuration == null ? 0 : configuration.b);
    }

    @Override
    protected void run() {
        n_2.m.j("CardinalInit", "Init request " + request);
        service.b(i.i.b.c.a.a(10206));
    }
}
