package i.i.a;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. Which state moves are allowed: configure at any time, init after configure, continue after init. */
public class k_2 {
    public static boolean a(h_2 current, h_2 next) {
        switch (next) {
            case Configured: return true;
            case InitStarted: return current == h_2.Configured || current == h_2.InitStarted;
            case Continue: return current == h_2.InitStarted || current == h_2.Continue;
            default: return false;
        }
    }
}
