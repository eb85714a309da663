package i.i.b.f;

import android.content.Context;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The lookup (continue) listener. */
public interface b {
    void onValidated(Context context, i.i.b.e.c_2 validateResponse, String serverJwt);
}
