/*
 * Builds the opened-session log message from the activity's localClassName.
 */
package app.core

import android.app.Activity

internal fun OpenedSessionLog(activity: Activity): String {
  return "Opened session with activity: ${activity.localClassName}"
}
