// Stand-in for the messaging SDK's (Braze) internal user cache, copied under this short name: c
// holds the cached user attributes.
package app.core;

import android.content.SharedPreferences;

public class i0 {
    public SharedPreferences c;
}
