/*
 * No-argument callback that does nothing, shaped like NoOpAction.
 */
package app.signup.listener

internal val NoOpVoidAction = {}
