package i.i.a;

import android.content.Context;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The phone data (none is read). */
public class e1 {
    public e1(Context context) {
    }
}
