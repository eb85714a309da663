package i.i.a;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. Turns the SDK's logging on or off. */
public class a1 {
    public static void b(boolean enabled) {
        n_2.m.enabled = enabled;
    }
}
