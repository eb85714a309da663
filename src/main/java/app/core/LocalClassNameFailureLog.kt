/*
 * Returns the fixed message logged when an activity's local class name cannot be read.
 */
package app.core

internal fun LocalClassNameFailureLog(): String {
  return "Failed to get local class name for activity when opening session"
}
