package i.i.a;

import i.i.b.a.Service;
import i.i.b.a.Transaction;
import i.i.d.b.b;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The UI request of a continue: who draws it and the session it belongs to; i is the one instance. */
public class l0 {
    public static l0 i;
    public v0 a;
    public b b;
    public Service c;
    public Transaction d;
    public String e;
    public String f;
    public g_2 g;
    public String h;
}
