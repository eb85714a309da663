/*
 * Callback that accepts any array of values and ignores it.
 */
package app.signup.listener

internal val NoOpArrayAction = { values: Array<out Any> -> }
