// Stand-in for the Adjust SDK's shrunk utility class (Adjust, not on Maven Central) with the members
// app.util.MiscHelpersKt calls: a Fire OS device's advertising id (e) and whether it may be used for tracking (f),
// read from the system settings; null where the device has none.
package i.a.a;

import android.content.ContentResolver;
import android.provider.Settings;

public final class o1 {
    private o1() {
    }

    public static String e(ContentResolver resolver) {
        return Settings.Secure.getString(resolver, "advertising_id");
    }

    public static Boolean f(ContentResolver resolver) {
        try {
            return Settings.Secure.getInt(resolver, "limit_ad_tracking") == 0;
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
