/*
 * Declares an Error subclass that carries no message, cause or fields.
 */
package app.error.session

class TokenRefreshError : Error()
