/*
 * Callback taking no arguments that does nothing.
 */
package app.signup.listener

internal val NoOpAction = {}
