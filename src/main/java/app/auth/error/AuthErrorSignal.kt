/*
 * Throwable with no message of its own; as an Error, catch blocks for Exception skip it.
 */
package app.auth.error

class AuthErrorSignal : Error()
