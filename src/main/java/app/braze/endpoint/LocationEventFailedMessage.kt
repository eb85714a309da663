/*
 * Lambda log message for a location recorded event that failed to be logged.
 */
package app.braze.endpoint

internal val LocationEventFailedMessage = { "Failed to log location recorded event." }
