/*
 * Returns the fixed message logged when opening a session is skipped.
 */
package app.core

internal fun SdkDisabledOpenSessionLog(): String {
  return "SDK is disabled. Not opening session."
}
