package i.i.b.c;

/**
 * Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown.
 * An SDK error: its code and message; a(code) gives the error of a code.
 */
public class a {
    public final int c;
    public final String b;

    public a(int code, String message) {
        c = code;
        b = message;
    }

    public static a a(int code) {
        switch (code) {
            case 10102: return new a(code, "Invalid input: the application context is missing");
            case 10201: return new a(code, "Init called in the wrong state");
            case 10202: return new a(code, "Init called with an empty JWT");
            case 10205: return new a(code, "Init could not build its request");
            case 10206: return new a(code, "No Cardinal server is reachable from this stand-in");
            case 10601: return new a(code, "Continue called before init");
            case 10603: return new a(code, "Continue called with an empty transaction id");
            case 10604: return new a(code, "Continue called with an empty payload");
            case 10605: return new a(code, "Continue could not read its payload");
            case 10606: return new a(code, "The payload carries a client error");
            case 10609: return new a(code, "Continue called without an activity");
            case 10611: return new a(code, "No challenge can be shown by this stand-in");
            default: return new a(code, "Error " + code);
        }
    }
}
