// Stand-in for a shrunk class of OneTrust's consent SDK (not on Maven Central) that app.util.MiscHelpersKt calls:
// C reads a stored setting's text as a boolean, the fallback when nothing is stored.
package c.a.a.a.a.d;

public final class w_2 {
    private w_2() {
    }

    public static boolean C(String value, boolean fallback) {
        return value == null || value.isEmpty() ? fallback : Boolean.parseBoolean(value);
    }
}
