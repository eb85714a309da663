package i.i.a;

import android.content.Context;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The UI customisation of the challenge; c is its logger. */
public class c1 {
    public final n_2.Log c = n_2.m;

    public static c1 a(Context context) {
        return new c1();
    }
}
