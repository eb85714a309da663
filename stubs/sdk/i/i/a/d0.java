package i.i.a;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. Keeps a text as characters (empty for null). */
public class d0 {
    public static char[] c(String text) {
        return text == null ? new char[0] : text.toCharArray();
    }
}
