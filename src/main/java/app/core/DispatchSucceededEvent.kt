/*
 * Carries the request of a dispatch that succeeded; equality compares that request.
 */
package app.core

data class DispatchSucceededEvent(val request: BrazeConfigStore)
