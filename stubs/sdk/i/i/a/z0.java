package i.i.a;

import android.content.Context;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The device-data record handed on: whether the SDK was called from outside, and the app's package. */
public class z0 {
    public final boolean a;
    public final String b;

    public z0(boolean calledFromOutside, Context context) {
        a = calledFromOutside;
        b = context.getPackageName();
    }
}
