package i.i.b.e;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. A validation's answer: the action (a_4) and the error (b). */
public class c_2 {
    public final a a_4;
    public final i.i.b.c.a b;

    public c_2(a action, i.i.b.c.a error) {
        a_4 = action;
        b = error;
    }
}
