/*
 * Returns the fixed message logged when closing a session is skipped.
 */
package app.core

internal fun SdkDisabledCloseSessionLog(): String {
  return "SDK is disabled. Not closing session."
}
