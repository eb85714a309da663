package i.i.a;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The configuration as the SDK stores it: environment and time-out. */
public class g_2 {
    public final i.i.b.d.a a_4;
    public final int b;

    g_2(i.i.b.d.a environment, int timeout) {
        a_4 = environment;
        b = timeout;
    }

    public static g_2 a(i.i.b.e.b config) {
        return new g_2(config.c, config.a_4);
    }
}
