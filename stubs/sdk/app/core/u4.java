// Stand-in for the messaging SDK's (Braze) internal SDK-metadata store, copied under this short
// name: a is its preferences.
package app.core;

import android.content.SharedPreferences;

public class u4 {
    public final SharedPreferences a;

    public u4(SharedPreferences preferences) {
        this.a = preferences;
    }
}
