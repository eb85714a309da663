/*
 * Status categories: no internet, server error, unauthorized user, unknown.
 */
package error.types

enum class StatusErrorCode {
    NO_INTERNET_ERROR,
    SERVER_ERROR,
    USER_UNAUTHORIZED,
    UNKNOWN
}
