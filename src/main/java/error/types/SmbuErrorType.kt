/*
 * Error categories: no internet, server, unauthorized, invalid guest session, unknown.
 */
package error.types

enum class SmbuErrorType {
    NO_INTERNET_ERROR,
    SERVER_ERROR,
    USER_UNAUTHORIZED,
    GUEST_INVALID_SESSION,
    UNKNOWN;
}
