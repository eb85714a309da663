package i.i.b.e;

/**
 * Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown.
 * The SDK's configuration: c environment, a_4 timeout (ms), b_3 render types, d requestor app URL, e parameters,
 * f device-data sync, g logger, h logging on.
 */
public class b {
    public i.i.b.d.a c = i.i.b.d.a.STAGING;
    public int a_4 = 8000;
    public org.json.JSONArray b_3 = new org.json.JSONArray();
    public String d = "";
    public i.i.d.b.b e = new i.i.d.b.b();
    public boolean f;
    public i.i.a.n_2.Log g = i.i.a.n_2.m;
    public boolean h;
}
