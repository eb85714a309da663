package i.i.a;

import org.json.JSONObject;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The device-data provider (a its record) and b the data it gathers. */
public class r0 {
    public static final Lasso b = new Lasso();
    public z0 a;

    public static r0 a() {
        return new r0();
    }

    /** The gathered device data. */
    public static class Lasso {
        public x i_4 = new x();
        public e1 f;
        public final n_2.Log l = n_2.m;
        public f1 e;
        public v_2 g;
        public char[] b;
        public JSONObject j;
        public z0 k;
    }
}
