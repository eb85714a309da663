package i.i.a;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The radio data: a Wi-Fi, b Bluetooth. */
public class x {
    public Wifi a = new Wifi();
    public y b;

    /** The Wi-Fi fields the SDK fills from WifiManager. */
    public static class Wifi {
        public char[] b;
        public char[] c;
        public int d;
        public boolean e;
        public boolean f;
        public boolean g;
        public boolean h;
        public boolean i_4;
        public boolean j;
        public boolean k;
    }
}
