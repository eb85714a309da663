/*
 * Builds the closed-session log message from the activity's localClassName.
 */
package app.core

import android.app.Activity

internal fun ClosedSessionLog(activity: Activity): String {
  return "Closed session with activity: ${activity.localClassName}"
}
