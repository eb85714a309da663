/*
 * Returns the fixed message logged when force-closing a session is skipped.
 */
package app.core

internal fun SdkDisabledForceCloseLog(): String {
  return "SDK is disabled. Not force closing session."
}
