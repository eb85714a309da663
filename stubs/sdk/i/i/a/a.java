package i.i.a;

import android.app.Activity;

/**
 * Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown.
 * Starts the challenge of a step-up payload. The stand-in has no challenge UI: the lookup listener is told at once
 * that the step-up ended in an error.
 */
public class a {
    public static void d(s_2 payload, Activity activity, i.i.b.e.b config, i.i.b.f.b listener, String transactionId) {
        n_2.m.h("CardinalContinue", "No challenge UI in this stand-in", transactionId);
        listener.onValidated(activity, new i.i.b.e.c_2(i.i.b.e.a.ERROR, i.i.b.c.a.a(10611)), null);
    }
}
