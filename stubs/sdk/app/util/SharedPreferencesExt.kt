// Stand-in for the messaging SDK's (Braze) preference helper, named in app.util by the copied
// geofence code (served by no registry): stores one long.
package app.util

import android.content.SharedPreferences

fun putLongPref(prefs: SharedPreferences?, key: String, value: Long) {
    prefs?.edit()?.putLong(key, value)?.apply()
}
