/*
 * Returns the fixed message logged when recording a location event throws.
 */
package app.core

internal fun LocationRecordedLogFailure(): String {
  return "Failed to log location recorded event."
}
